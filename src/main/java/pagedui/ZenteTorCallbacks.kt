package pagedui

import pagedactions.BackActionHandler
import pagedactions.CloseActionHandler
import pagedactions.FeedbackActionHandler
import pagedactions.FinishActionHandler
import pagedactions.NavigationActionHandler
import pagedactions.PageActionHandler
import pagedactions.QuizActionHandler
import pagedactions.RetryActionHandler
import pagedactions.ScrollActionHandler
import pagedactions.ShareActionHandler
import pagedactions.ViewModelHandler

/** What the paged-content screen (ZenteTorScreen) does on its controls and on the store's posts. */
class ZenteTorCallbacks(
    val close: CloseActionHandler,
    val finish: FinishActionHandler,
    val navigation: NavigationActionHandler,
    val feedback: FeedbackActionHandler,
    val page: PageActionHandler,
    val quiz: QuizActionHandler,
    val retry: RetryActionHandler,
    val scroll: ScrollActionHandler,
    val share: ShareActionHandler,
    val viewModel: ViewModelHandler,
    val back: BackActionHandler,
)
