/*
 * Hosts a Compose timed-offer bubble inside a classic view. The offer, listener, countdown text
 * and hide flag are kept in MutableState fields, so Content recomposes when a value it reads
 * changes. Setting an offer cancels the running Timer, and the next composition starts a new one
 * unless the offer hides its countdown; detaching the view cancels the Timer as well. The finish
 * callback handed to CountdownLogic raises the hide flag for BubbleTimer and sets the view to GONE
 * 700 ms later.
 */
package co.sylavik.app.ui.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.g3_2
import app.rewards.ui.BubbleTimer
import app.rewards.ui.BubbleTimerListener
import app.theme.ThemedContent
import app.tordelio.TordeLioConfig
import app.velvelio.ServiceHolder
import feed2.TimedOfferBase
import java.util.Timer

class TordeLioView(context: Context, attrs: AttributeSet?) :
    AbstractComposeView(context, attrs, DEFAULT_STYLE) {

    private val countDownState: MutableState<String?> = l2.c_2.J(null)
    private val hideTordeLioState: MutableState<Boolean> = l2.c_2.J(false)
    private val viewModelState: MutableState<TimedOfferBase?> = l2.c_2.J(null)
    private val listenerState: MutableState<BubbleTimerListener?> = l2.c_2.J(null)

    internal var countDown: String?
        get() = countDownState.value
        set(value) {
            countDownState.value = value
        }

    private var hideTordeLio: Boolean
        get() = hideTordeLioState.value
        set(value) {
            hideTordeLioState.value = value
        }

    /**
     * Cancelling and clearing the timer before storing the new offer lets the next composition
     * start a countdown for it. Without this, the null check in Content would leave the old timer
     * running.
     */
    var viewModel: TimedOfferBase?
        get() = viewModelState.value
        set(value) {
            countdownTimer?.cancel()
            countdownTimer = null
            viewModelState.value = value
        }

    var listener: BubbleTimerListener?
        get() = listenerState.value
        set(value) {
            listenerState.value = value
        }

    private var countdownTimer: Timer? = null

    companion object {
        const val DEFAULT_STYLE = 0
    }

    fun setOfferModel(offerModel: TimedOfferBase) {
        viewModel = offerModel
    }

    override fun onDetachedFromWindow() {
        // Stops the Timer's background thread once the view leaves the window. Clearing the field
        // lets a later composition start a fresh timer.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDetachedFromWindow()
    }

    @Composable
    override fun Content() {
        setViewCompositionStrategy(g3_2.a_2)
        // Nothing is composed while there is no offer. The finish callback ends with Unit so its
        // type is a function with no result, not the Boolean that postDelayed returns.
        viewModel?.let { offerModel ->

            val onTimerFinished = {
                hideTordeLio = true
                val handler = Handler(Looper.getMainLooper())
                // Leaves time for the hide animation before the view goes away
                handler.postDelayed(
                    { visibility = View.GONE },
                    700
                )
                Unit
            }
            // Content can run many times, so the null check keeps a single Timer per offer.
            if (!offerModel.isHideCountDown && countdownTimer == null) {
                val controller = CountdownLogic(
                    tordeLioView = this,
                    model = offerModel,
                    onTimerFinished = onTimerFinished
                )
                val timer = Timer()
                // The task runs once right away and then every 1000 ms on the Timer's own thread,
                // not the main thread.
                timer.schedule(CountdownTimerTask(controller), 0, 1000)
                countdownTimer = timer
            }

            ThemedContent {

                BubbleTimer(
                    hideTordeLio = hideTordeLio,
                    config = TordeLioConfig(
                        title = offerModel.title,
                        cta = offerModel.cta,
                        image = offerModel.image,
                        backgroundColor = ua0.b_2.g(
                            app.ui.shared.ColorUtils.parseColor(0, offerModel.backgroundColor)
                        ),
                        textColor = ua0.b_2.g(
                            app.ui.shared.ColorUtils.parseColor(0, offerModel.textColor)
                        ),
                        ctaTextColor = ua0.b_2.g(
                            app.ui.shared.ColorUtils.parseColor(0, offerModel.ctaTextColor)
                        ),
                        ctaBackgroundColor = ua0.b_2.g(
                            app.ui.shared.ColorUtils.parseColor(
                                0,
                                offerModel.ctaBackgroundColor
                            )
                        ),
                        hideCountDown = offerModel.isHideCountDown,
                    ),
                    countDown = countDown,
                    hideActionClick = OfferHideAction(
                        tordeLioView = this
                    ),
                    subscribeActionClick = OfferClickAction(
                        tordeLioView = this
                    )
                )
            }
        }
    }

    internal var countdownProvider: ServiceHolder? = null

    fun setCountdownProvider(countdownProvider: ServiceHolder) {
        this.countdownProvider = countdownProvider
    }
}
