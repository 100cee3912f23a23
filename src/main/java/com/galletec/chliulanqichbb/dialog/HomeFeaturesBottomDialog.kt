/*
 * A bottom sheet that shows a grid of quick-feature items and reports the id of a tapped item
 * through onFeatureClickListener. onViewCreated reads the home flag back from the arguments and
 * rebuilds the item list from the three base items. It adds three page-only items when home is
 * false, appends the settings item, then renders one inflated row per item. updateCollect sets
 * collect and renders again, so the id-4 row switches to its saved icon and label; collect itself
 * is not kept in the arguments.
 */
package com.galletec.chliulanqichbb.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import com.galletec.chliulanqichbb.R
import com.pelbenor.uibase.dialog.BaseBottomSheetDialog

class HomeFeaturesBottomDialog(var home:Boolean = true): BaseBottomSheetDialog() {

    init {
        // Kept in the arguments, so a dialog that the fragment manager restores lists the same items.
        arguments = Bundle().apply { putBoolean("home", home) }
    }

    /**
     * Gets the QuickFeatures id of the tapped row; the dialog does not dismiss itself after a tap.
     */
    var onFeatureClickListener: ((Int) ->Unit)? = null

    /**
     * Only changes the row with id 4, which is added only when home is false.
     */
    var collect :Boolean = false

    private val features: MutableList<QuickFeatures> =  mutableListOf(QuickFeatures(0,"历史记录",R.drawable.home_ferture1),
        QuickFeatures(1, "收藏夹",R.drawable.home_ferture2),
        QuickFeatures(5, "下载",R.drawable.home_ferture6))

    /**
     * Null until onViewCreated runs, and renderFeatures does nothing while it is null.
     */
    var featureGrid: GridLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_homefeatures_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        featureGrid = view.findViewById(R.id.gridQuickFeathers)
        // The constructor value is only a fallback for when the key is missing.
        home = requireArguments().getBoolean("home", home)

        // Back to the three base items first, so a view created again lists each item once.
        features.retainAll { it.id == 0 || it.id == 1 || it.id == 5 }
        // Example: home false gives ids 0, 1, 5, 3, 4, 6, 7 in that order; home true gives 0, 1,
        // 5, 7.
        if(!home){
            features.add(QuickFeatures(3, "分享",R.drawable.home_ferture4))
            features.add(QuickFeatures(4, "收藏网址",R.drawable.home_ferture5))
            features.add(QuickFeatures(6, "刷新",R.drawable.home_ferture7))
        }

        features.add(QuickFeatures(7, "设置",R.drawable.home_ferture8))

        renderFeatures()

    }

    private fun renderFeatures() {
        val grid = featureGrid ?: return
        // Existing rows are cleared first, so a second call from updateCollect replaces the rows
        // instead of appending to them.
        grid.removeAllViews()
        features.forEach { feature ->
            val row = LayoutInflater.from(context).inflate(
                R.layout.item_feather_link,
                featureGrid,
                false
            )

            if(collect && feature.id == 4){
                row.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.home_ferture5s)
                row.findViewById<TextView>(R.id.tvName).text = "已收藏"

            }else {
                row.findViewById<ImageView>(R.id.ivIcon)
                    .setImageResource(feature.iconRes!!)
                row.findViewById<TextView>(R.id.tvName).text = feature.name
            }


            row.setOnClickListener {
                onFeatureClickListener?.invoke(feature.id)

            }

            grid.addView(row)

        }
    }

    /**
     * Only ever sets collect to true; nothing in this class sets it back to false.
     */
    fun updateCollect(){
        collect = true

        renderFeatures()
    }
}
