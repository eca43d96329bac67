/*
 * Asks the user to confirm pausing or stopping a journey or a challenge. onCreate inflates a
 * data-binding layout, picks one of four text sets, wires the two buttons and sets the content
 * view. The positive button only dismisses the dialog. The negative button calls negativeListener,
 * which callers set before it is tapped.
 */
package app.clicks

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.d_2
import androidx.databinding.DataBindingUtil
import app.binding2.DialogSwitchJourneyBinding
import app.challenge3.ChallengeRole
import co.sylavik.app.R

class JourneySwitchDialog(
    context: Context,
    val isPaused: Boolean,
    val beginType: ChallengeRole,
    val isHostedChallenge: Boolean
) : d_2(context, 0) {

    /**
     * Stays null unless a caller sets it. In that case a tap on the negative button does nothing
     * and the dialog stays open.
     */
    var negativeListener: DialogInterface.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and not attached to one. The content is set from
        // its root at the end of onCreate.
        val binding = DataBindingUtil.inflate<DialogSwitchJourneyBinding>(
            LayoutInflater.from(context), R.layout.dialog_switch_journey, null, false, null
        )
        // The branches are checked in order, and isPaused is tested first. So a paused hosted
        // challenge shows the pause texts.
        if (isPaused) {
            binding.title.text = context.getString(R.string.pause_journey_dialog_title)
            binding.description.text = context.getString(R.string.pause_journey_dialog_description)
            binding.positiveButton.text = context.getString(R.string.pause_journey_dialog_positive_action)
            binding.negativeButton.text = context.getString(R.string.pause_journey_dialog_negative_action)
        } else if (isHostedChallenge && beginType == ChallengeRole.JOIN) {
            binding.title.text = context.getString(R.string.stop_hosted_challenge_dialog_title)
            binding.description.text = context.getString(R.string.stop_hosted_challenge_dialog_description)
            binding.positiveButton.text = context.getString(R.string.stop_hosted_challenge_dialog_positive_action)
            binding.negativeButton.text = context.getString(R.string.stop_hosted_challenge_dialog_negative_action)
        } else if (isHostedChallenge && beginType == ChallengeRole.HOST) {
            binding.title.text = context.getString(R.string.host_new_challenge_dialog_title)
            binding.description.text = context.getString(R.string.host_new_challenge_dialog_description)
            binding.positiveButton.text = context.getString(R.string.host_new_challenge_dialog_positive_action)
            binding.negativeButton.text = context.getString(R.string.host_new_challenge_dialog_negative_action)
        } else {
            binding.title.text = context.getString(R.string.stop_challenge_dialog_title)
            binding.description.text = context.getString(R.string.stop_challenge_dialog_description)
            binding.positiveButton.text = context.getString(R.string.stop_challenge_dialog_positive_action)
            // The negative label reuses the pause dialog's negative action text.
            binding.negativeButton.text = context.getString(R.string.pause_journey_dialog_negative_action)
        }
        // Dismisses the dialog without calling any listener.
        binding.positiveButton.setOnClickListener { _: View -> dismiss() }
        // Does not dismiss the dialog. The listener receives this dialog and BUTTON_NEGATIVE.
        binding.negativeButton.setOnClickListener { _: View ->
            negativeListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
        }
        setContentView(binding.root)
    }

    companion object {
        /** The theme the dialog is built with: 0, the context's own dialog theme. */
        const val DEFAULT_THEME = 0
    }
}
