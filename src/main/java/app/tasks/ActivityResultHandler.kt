package app.tasks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.ProxyHelper
import com.zalsabex.vpn.MainActivity
import mapping.Mapper
import results.TaskResult
import tasks.TaskRunner

/**
 * Serves both as a [Mapper] over a [TaskRunner] and as a result callback for a [MainActivity];
 * [owner] is the object each role acts on.
 */
class ActivityResultHandler(@JvmField val owner: Any?) : Mapper<TaskResult?, Any?>, ActivityResultCallback<ActivityResult> {
    /**
     * Used as a Mapper, owner must be a TaskRunner, or the cast throws.
     */
    override fun map(taskResult: TaskResult?): Any? {
        return TaskRunner.process(owner as TaskRunner, taskResult)
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // Used as a result callback, owner must be a MainActivity; any result other than RESULT_OK
        // is ignored.
        val activity = owner as MainActivity
        if (activityResult.resultCode == Activity.RESULT_OK) {
            ProxyHelper.startProxyService(activity.getApplicationContext())
        }
    }

}
