/*
 * Shows a modal dialog with terms-and-conditions HTML from the configuration model and tells the
 * listener when the user accepts. The continue button is enabled only while the checkbox is
 * checked, and pressing it calls the listener and then dismisses the dialog. The label and the
 * caret both show or hide the terms view.
 */
package com.zalbemex.burn.customviews

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import androidx.appcompat.content.res.AppCompatResources
import com.zalbemex.burn.R
import com.zalbemex.burn.models.ConfigurationsModel
import com.zalbemex.burn.utils.Utility
import com.zalbemex.burn.utils.applyStyling
import kotlinx.android.synthetic.main.dialog_terms_conditions.*

class TermsDialog(
    context: Context,
    configModel: ConfigurationsModel,
    listener: TermsAcceptanceListener
) : Dialog(context) {

    // Called when continue is pressed, before the dialog is dismissed.
    interface TermsAcceptanceListener {
        fun onTermsAccepted()
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_terms_conditions)
        // Neither the back key nor a tap outside the dialog closes it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.setWindowAnimations(R.style.DialogAnimation)

        val oswaldTypeface = Utility.getOswaldLight(context)
        
        heading.typeface = oswaldTypeface

        termsAndConditionsView.loadData(configModel.termsandconditions, "text/html", "UTF-8")

        viewTermsAndConditionsLabel.typeface = Utility.getOswaldRegular(context)
        viewTermsAndConditionsLabel.setOnClickListener {
            termsAndConditionsView.visibility = if (termsAndConditionsView.visibility == View.GONE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Switches the terms view and sets the arrow to match it: down when hidden, up when shown.
        caret.setOnClickListener {
            if (termsAndConditionsView.visibility == View.VISIBLE) {
                termsAndConditionsView.visibility = View.GONE
                caret.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_down_arrow))
            } else {
                termsAndConditionsView.visibility = View.VISIBLE
                caret.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_up_arrow))
            }
        }

        continueButton.setOnClickListener {
            listener.onTermsAccepted()
            dismiss()
        }

        checkBox.setOnCheckedChangeListener { _, isChecked ->
            continueButton.isEnabled = isChecked
            // Restyles the button on each change so its look follows its enabled state.
            continueButton.applyStyling()
        }

        // Styles the starting state, because the checkbox listener runs only on a change.
        continueButton.applyStyling()

        checkBoxLabel.setOnClickListener {
            // A tap on the label goes through the checkbox click, so the listener above still
            // runs.
            checkBox.performClick()
        }

        checkBoxLabel.typeface = oswaldTypeface
    }
}
