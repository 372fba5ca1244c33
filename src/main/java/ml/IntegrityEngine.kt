package ml

import com.facebook.appevents.ml.ModelManager

/**
 * The on-device integrity model of the folded-in Facebook code, run by the served SDK's ModelManager.
 */
object IntegrityEngine {
    enum class IntegrityCheckType(val task: ModelManager.Task) {
        MTML_INTEGRITY_DETECT(ModelManager.Task.MTML_INTEGRITY_DETECT)
    }

    /** The model's labels for the inputs, or null while no model for the check has been fetched. */
    fun execute(type: IntegrityCheckType, denses: Array<FloatArray>, texts: Array<String>): Array<String>? =
        ModelManager.predict(type.task, denses, texts)
}
