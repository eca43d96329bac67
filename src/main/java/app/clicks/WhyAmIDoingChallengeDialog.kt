/*
 * Shows an AlertDialog whose content is built in onCreate, not in the constructor. onCreate
 * inflates layout_why_am_i_doing_challenge through data binding, connects the close button to
 * ClickDispatcher with 0, and renders whyInfo from HTML into the always-visible why text.
 */
package app.clicks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.binding2.LayoutWhyAmIDoingChallengeBinding
import app.ui.shared.TextFormatter
import co.sylavik.app.R

class WhyAmIDoingChallengeDialog(context: Context, val whyInfo: String) : AlertDialog(context, 0) {
    /**
     * binding is assigned only in onCreate, so reading it before the dialog is created throws.
     */
    lateinit var binding: LayoutWhyAmIDoingChallengeBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_why_am_i_doing_challenge, null, false, null)
        setContentView(binding.root)
        binding.closeButton.setOnClickListener(ClickDispatcher(this, 0))
        binding.whyContainer.visibility = View.VISIBLE
        val formattedString = TextFormatter.fromHtml(whyInfo)
        binding.whyText.text = formattedString
    }
}
