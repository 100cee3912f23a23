/*
 * Loads weather, hot news and a place name through three APIs inside viewModelScope, and exposes
 * each as read-only LiveData backed by a private mutable field. fetchWeather publishes the
 * response and takes a place name from its first nearest area. When that area also has
 * coordinates, it starts a reverse-geocode lookup that may later replace the name. locationJob
 * keeps only the latest lookup, so a newer weather result cancels an older one.
 */
package com.galletec.chliulanqichbb.net

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelbenor.uibase.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(
    application: Application,
    private val weatherApi: WeatherApi,
    private val hotNewsApi: HotNewsApi,
    private val ipLocationApi: IpLocationApi
) : BaseViewModel(application) {

    private val mutableWeatherData = MutableLiveData<WttrResponse>()
    val weatherData: LiveData<WttrResponse> = mutableWeatherData

    private val mutableWeatherLocation = MutableLiveData<String>()
    val weatherLocation: LiveData<String> = mutableWeatherLocation

    private val mutableHotNewsList = MutableLiveData<List<HotNewsItem>>()
    val hotNewsList: LiveData<List<HotNewsItem>> = mutableHotNewsList

    private var locationJob: Job? = null

    /**
     * Takes the first non-blank of city, locality, principalSubdivision and countryName. For
     * example, a blank city and a locality of "Eastside" give "Eastside". If every field is blank
     * or the call fails, the name fetchWeather set is kept.
     */
    private fun resolveLocationName(latitude: String, longitude: String) {
        locationJob = viewModelScope.launch {
            runCatching {
                ipLocationApi.reverseGeocode(
                    latitude = latitude,
                    longitude = longitude
                )
            }.onSuccess { response ->
                val locationName = listOf(
                    response.city,
                    response.locality,
                    response.principalSubdivision,
                    response.countryName
                ).firstOrNull { !it.isNullOrBlank() }

                if (!locationName.isNullOrBlank()) {
                    mutableWeatherLocation.value = locationName
                }
            }
        }
    }

    fun fetchHotNews() {
        viewModelScope.launch {
            runCatching {
                hotNewsApi.getHotNews()
            }.onSuccess { response ->
                val data = response.data
                // A non-200 code or null data leaves the previous list in place, while a thrown
                // failure below empties it.
                if (response.code == 200 && data != null) {
                    mutableHotNewsList.value = data
                }
            }.onFailure {
                mutableHotNewsList.value = emptyList()
            }
        }
    }

    fun fetchWeather(city: String? = null) {
        viewModelScope.launch {
            runCatching {
                // Both null and whitespace-only input, such as "  ", fall through to
                // getCurrentWeather.
                if (city.isNullOrBlank()) {
                    weatherApi.getCurrentWeather()
                } else {
                    weatherApi.getWeather(city = city)
                }
            }.onSuccess { response ->
                mutableWeatherData.value = response
                // A lookup still pending for an earlier response is cancelled, so it cannot
                // replace this response's place name later.
                locationJob?.cancel()

                // A null response or an empty nearest_area leaves the location unchanged and
                // starts no lookup.
                val nearestArea = response?.nearest_area?.firstOrNull()
                val locationName = nearestArea?.areaName?.firstOrNull()?.value.orEmpty()
                if (locationName.isNotBlank()) {
                    mutableWeatherLocation.value = locationName
                }

                val latitude = nearestArea?.latitude?.takeIf { it.isNotBlank() }
                val longitude = nearestArea?.longitude?.takeIf { it.isNotBlank() }
                // Both coordinates must be non-blank, because a lookup with only one cannot run.
                if (latitude != null && longitude != null) {
                    resolveLocationName(latitude, longitude)
                }
            }.onFailure {
                // Observers receive null as the failure signal, while the previous location stays
                // as it was.
                mutableWeatherData.value = null
            }
        }
    }
}
