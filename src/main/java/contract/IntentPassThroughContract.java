package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * 直接返回Intent对象的契约
 */
public final class IntentPassThroughContract extends ActivityResultContract<Intent, ActivityResult> {

    /**
     * @param context A {@link Context default context} that can be used to resolve or parse
     *                resources based on attributes available on {@link Context}.
     * @param input The intent passed from the caller.
     */
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull Intent input) {
        // 直接返回
        return input;
    }

    /**
     * @param resultCode the result code returned by the {@code Activity}'s
     *                   {@link android.app.Activity#onActivityResult(int, int, Intent)}
     * @param intent the intent returned by the activity
     */
    @NonNull
    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // 返回结果码和Intent
        return new ActivityResult(resultCode, intent);
    }
}
