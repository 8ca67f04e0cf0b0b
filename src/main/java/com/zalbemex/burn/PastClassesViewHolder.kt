/*
 * Binds one past class record into a list row. bind first calls clear so a recycled row starts
 * empty. It then fills the name, date, time and instructor text with Oswald fonts. Finally it
 * inflates one metric column per entry of list_names into the metrics container. The lists
 * list_names, list_icons and list_values are read in step by index, and each metric column is
 * given a quarter of the screen width.
 */
package com.zalbemex.burn

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalbemex.burn.models.PastClassesModel
import com.zalbemex.burn.parser.PostWorkoutParser
import com.zalbemex.burn.utils.CalendarUtils
import com.zalbemex.burn.utils.StyleUtils
import com.zalbemex.burn.utils.Utility

/**
 * Holds the inflated row view; each bind and clear looks up the child views again through
 * findViewById rather than keeping references.
 */
class PastClassesViewHolder(
     private val pastClassView: View,
) : RecyclerView.ViewHolder(pastClassView) {

    companion object {
        /**
         * TextView.textSize is measured in sp, so the rank icon is drawn at 25 sp.
         */
        private const val FONT_AWESOME_ICON_SIZE = 25.0f
        /**
         * Divisor for the display width: on a 1080 px wide display each metric column is 1080 / 4
         * = 270 px, so four metrics fill one row.
         */
        private const val METRIC_VIEWS_PER_SCREEN_WIDTH = 4
    }

    fun bind(pastClass: PastClassesModel) {
        // Metrics are appended with addView, so without clearing first a recycled row would keep
        // the metric columns of the class it showed before.
        clear()
        val context = pastClassView.context

        val oswaldLightFont: Typeface = Utility.getOswaldLight(context)

        with(pastClassView) {

            findViewById<TextView>(R.id.className).apply {
                text = pastClass.NAME
                typeface = Utility.getOswaldBold(context)
            }

            findViewById<TextView>(R.id.date).apply {
                text = Utility.setTimeyy(pastClass.startDatetime)
                typeface = oswaldLightFont
            }


            findViewById<TextView>(R.id.time).apply {
                // A null start time is passed to CalendarUtils.getTime as an empty string.
                text = CalendarUtils.getTime(pastClass.startDatetime ?: "")
                typeface = oswaldLightFont
            }

            findViewById<TextView>(R.id.instructorName).apply {
                text = pastClass.instructorName
                typeface = oswaldLightFont
            }

            // Runs before list_names, list_icons and list_values are read below; its return value
            // is not used.
            PostWorkoutParser.getReadingsFromPostWorkoutModel(context, pastClass)
            // The divider and metric columns appear only when there is at least one metric name
            // and RANK is not the string "0". Otherwise the divider is hidden and the container
            // stays empty after clear.
            if ((pastClass.list_names.isNotEmpty()) && (pastClass.RANK != "0")) {
                findViewById<View>(R.id.divider).visibility = View.VISIBLE
                val coloumnWidth: Int
                val mPoint = Point()
                (context as Activity).windowManager.defaultDisplay.getSize(mPoint)
                // Integer division drops the remainder, so a 1081 px display also gives 270 px
                // columns.
                coloumnWidth = mPoint.x / METRIC_VIEWS_PER_SCREEN_WIDTH
                val layoutInflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                // index ties each name to the icon and value at the same position, so list_icons
                // and list_values must have at least as many entries as list_names or the lookups
                // throw.
                for ((index, metricName) in pastClass.list_names.withIndex()) {
                    // The metrics container is passed only so the layout gets parameters;
                    // attachToRoot false leaves the actual adding to the addView call at the end
                    // of the loop.
                    val metricLayout =
                        layoutInflater
                            .inflate(
                                R.layout.layout_workout_values,
                                findViewById<LinearLayout>(R.id.metrics),
                                false
                            ) as LinearLayout
                    // Replaces the inflated parameters so every column has the fixed
                    // quarter-screen width.
                    metricLayout.layoutParams = LinearLayout.LayoutParams(
                        coloumnWidth, LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    // A name equal to the rank string resource, ignoring case, gets the icon web
                    // font at the larger size. Every other metric uses the theme icon font at the
                    // size set in its layout.
                    if (metricName.equals(Utility.getResourcesString(context, R.string.str_rank)!!, ignoreCase = true)) {
                        metricLayout.findViewById<TextView>(R.id.tv_img).apply {
                            typeface = Utility.getFontAwesomeWebFont(context)
                            textSize = FONT_AWESOME_ICON_SIZE
                        }
                    } else {
                        metricLayout.findViewById<TextView>(R.id.tv_img).apply {
                            typeface = Utility.getThemeIcons(context)
                        }
                    }

                    metricLayout.findViewById<TextView>(R.id.tv_img).setTextColor(
                        StyleUtils.getThemeColor(
                            context
                        ))
                    metricLayout.findViewById<TextView>(R.id.tv_value).setTextColor(
                         ContextCompat.getColor(context,R.color.text_dark_colors),
                    )
                    metricLayout.findViewById<TextView>(R.id.tv_value_lable).apply {
                        typeface = Utility.getOswaldRegular(context)
                    }
                    metricLayout.findViewById<TextView>(R.id.tv_value).apply {
                        typeface = Utility.getOswaldLight(context)
                    }
                    metricLayout.findViewById<TextView>(R.id.tv_img)
                        .apply { text = (pastClass.list_icons[index]) }
                    metricLayout.findViewById<TextView>(R.id.tv_value)
                        .apply { text = (pastClass.list_values[index]) }
                    metricLayout.findViewById<TextView>(R.id.tv_value_lable)
                        .apply { text = (metricName) }
                    findViewById<LinearLayout>(R.id.metrics).addView(metricLayout)
                }
            } else {
                // Divider visibility is set on both branches because clear does not reset it.
                findViewById<View>(R.id.divider).visibility = View.GONE
            }
        }


    }

    /**
     * Empties the four text fields and removes all metric columns. The adapter also calls it on
     * its own for rows whose item has not loaded.
     */
    fun clear() {

        with(pastClassView) {
            findViewById<TextView>(R.id.className).text = ""

            findViewById<TextView>(R.id.date).text = ""
            findViewById<TextView>(R.id.time).text = ""
            findViewById<TextView>(R.id.instructorName).text = ""
        }

        pastClassView.findViewById<LinearLayout>(R.id.metrics).removeAllViews()

    }

}
