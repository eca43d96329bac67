package co.sylavik.app.ui.screen.circles.create

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.sellevel.SelleVel
import circlemodel.CircleSetupConfig.TorsaBexStep as CircleSetupStep
import co.sylavik.app.R

/**
 * One step of the circle setup wizard, shown by TorsaBexWizardActivity.showStep for every step but
 * the cover (which has its own picker). The description and welcome-post steps take a text,
 * pre-filled from the step's config; continuing hands the text to the host, cancelling asks the
 * host to go on without it.
 */
class TorsaBexWizardStepDialogFragment : DialogFragment() {

    /** The wizard host; the activity that shows this dialog implements it. */
    interface TorsaBexWizardListener {
        fun onCoverSelected(step: CircleSetupStep, coverUri: String)

        fun onStepRetry(step: CircleSetupStep)
    }

    val step: CircleSetupStep by lazy {
        requireArguments().getSerializable("ARG_CIRCLE_SETUP_WIZARD_STEP") as CircleSetupStep
    }

    private val config: SelleVel by lazy {
        requireArguments().getSerializable("ARG_CIRCLE_SETUP_WIZARD_STEP_CONF") as SelleVel
    }

    @JvmField var listener: TorsaBexWizardListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as TorsaBexWizardListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_dialog_circle_setup_wizard, container, false)
        root.findViewById<TextView>(R.id.wizard_step_progress).text = config.progressText ?: ""
        root.findViewById<TextView>(R.id.wizard_step_title).text = config.circleName ?: ""
        val text = root.findViewById<EditText>(R.id.wizard_step_text)
        when (step) {
            CircleSetupStep.DESCRIPTION -> text.setHint(R.string.create_circle_description_hint)
            CircleSetupStep.WELCOME_POST -> text.setHint(R.string.circle_setup_welcome_post_hint)
            else -> text.visibility = View.GONE
        }
        if (savedInstanceState == null) {
            text.setText(config.preFilledText)
        }
        root.findViewById<Button>(R.id.wizard_step_continue).setOnClickListener {
            listener?.onCoverSelected(step, text.text.toString())
            dismiss()
        }
        return root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onStepRetry(step)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }
}
