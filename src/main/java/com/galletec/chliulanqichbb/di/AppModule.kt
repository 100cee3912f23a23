/*
 * Declares two Koin modules: netModule registers API singletons built by TYServiceProvider, and
 * viewModule builds view models whose constructor arguments Koin resolves by type from registered
 * definitions such as these APIs.
 */
package com.galletec.chliulanqichbb.di

import com.galletec.chliulanqichbb.fragment.MyViewModel
import com.galletec.chliulanqichbb.net.HomeViewModel
import com.galletec.chliulanqichbb.net.HotNewsApi
import com.galletec.chliulanqichbb.net.IpLocationApi
import com.galletec.chliulanqichbb.net.TYServiceProvider
import com.galletec.chliulanqichbb.net.TestVm
import com.galletec.chliulanqichbb.net.WeatherApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModule {

    val viewModule = module {
        viewModel {
            MyViewModel(get())
        }

        viewModel {
            TestVm(get(), get())
        }


        viewModel {
            // The explicit type arguments select the weather, hot-news and IP-location API
            // singletons; the first get() takes its type from HomeViewModel's constructor
            // parameter.
            HomeViewModel(
                get(),
                get<WeatherApi>(),
                get<HotNewsApi>(),
                get<IpLocationApi>()
            )
        }


    }


    val netModule = module {
        // Each single builds its own TYServiceProvider, so the four APIs come from separate
        // provider instances; each API is created once, on first request.
        single { TYServiceProvider().api }
        single { TYServiceProvider().weatherApi }
        single { TYServiceProvider().ipLocationApi }
        single { TYServiceProvider().hotNewsApi }
    }


}
