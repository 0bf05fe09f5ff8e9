/*
 * Fetches feedback for one bean: run() calls the model's repository on the IO dispatcher, then,
 * back in the caller's context, hands a successful result's data to feedbackData through ꦒ.
 */
package app.horizon.vmtask

import com.gum.meteorological.horizon.bean.BKFeedbackBean
import com.gum.meteorological.horizon.bean.base.BKResultData
import com.gum.meteorological.horizon.vm.BKFeedbackViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackFetchCoroutine(
    private val model: BKFeedbackViewModel,
    private val bean: BKFeedbackBean
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            model.repository.getFeedback(bean)
        }
        // An Error result leaves feedbackData untouched.
        when(result){
            is BKResultData.Success -> model.feedbackData.ꦒ(result.data)
            is BKResultData.Error -> {}
        }
    }
}
