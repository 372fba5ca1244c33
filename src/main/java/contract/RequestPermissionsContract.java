package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

/**
 * An activity result contract to request permissions.
 * 请求动态权限的契约类
 */
public final class RequestPermissionsContract
        extends ActivityResultContract<String[], Map<String, Boolean>> {

    /**
     * 创建一个动态权限请求的Intent
     * @param context A {@link Context default context} that can be used to resolve or parse
     *                resources based on attributes available on {@link Context}.
     * @param input The permissions passed from the caller.
     */
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull String[] input) {
        // 动态权限请求的ACTION为androidx.activity.result.contract.action.REQUEST_PERMISSIONS
        // 动态权限请求的额外参数为androidx.activity.result.contract.extra.PERMISSIONS
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
    }

    /**
     * 判断动态权限请求能否同步得到结果：
     * 没有请求任何权限或全部权限均已授予时直接返回结果，否则需要发起请求。
     *
     * @param context A {@link Context default context} that can be used to resolve or parse
     *                resources based on attributes available on {@link Context}.
     * @param input The permissions passed from the caller.
     * @return null if not all permissions are granted, which indicates that the component
     * should be started for result.
     */
    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(@NonNull Context context, String[] input) {
        // 空的动态权限请求参数
        if (input == null || input.length == 0) {
            // When there is nothing to ask for, an empty result is given at once and no request is
            // launched.
            return new SynchronousResult<>(Collections.emptyMap());
        }
        // 概述 ArrayMap 数组容器。该容器保存了一些应用要请求的系统权限,以及权限的授予状态
        androidx.collection.ArrayMap<String, Boolean> grantState = new androidx.collection.ArrayMap<>();
        // This stays true only if every listed permission is reported as PERMISSION_GRANTED. One
        // denial makes the caller launch the request.
        boolean allGranted = true;
        // 遍历查询
        for (String s : input) {
            // 有部分不具备权限
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                // A denied permission is still recorded, but that map is dropped because the
                // method returns null below.
                grantState.put(s, false);
            } else {
                // 记录权限已授予
                grantState.put(s, true);
            }
        }
        // 全部权限均已授予
        if (allGranted) {
            // 根据权限均已授予的状态返回对应的权限Map
            return new SynchronousResult<>(grantState);
        }
        // 不处理
        return null;
    }

    /**
     * 动态权限请求完成后进行的处理
     * @param resultCode the result code returned by the {@code Activity}'s
     *                   {@link Activity#onActivityResult(int, int, Intent)}
     * @param intent the intent returned by the activity
     * @return 成功，则返回各权限及其授予结果的Map，否则为空的Map
     */
    @NonNull
    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // Any result other than RESULT_OK, such as a cancel, gives an empty map rather than
        // per-permission denials.
        if (resultCode != Activity.RESULT_OK) return Collections.emptyMap();
        // 结果有效，但Intent为空
        if (intent == null) return Collections.emptyMap();
        // 获取EXTRA_PERMISSIONS返回值，即权限列表
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        // 获取EXTRA_PERMISSION_GRANT_RESULTS返回值，即每个权限的授予结果
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // 权限列表或授予结果列表有一个为空
        if (grantResults == null || permissions == null) return Collections.emptyMap();
        // 创建一个存储权限和授予结果的map
        Map<String, Boolean> results = new HashMap<>();
        // Results are paired by position. grantResults[i] belongs to permissions[i].
        for (int i = 0, size = permissions.length; i < size; i++) {
            // 根据授予结果存储结果
            results.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        // A permission listed twice keeps the result of its last occurrence, because HashMap.put
        // overwrites. For example, with permissions {A, A} and results {GRANTED, DENIED}, A maps
        // to false.
        return results;
    }
}
