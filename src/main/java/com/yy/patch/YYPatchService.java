/*
 * Runs a binary patch in the background and reports the outcome by broadcast. startPatch puts the
 * old-file, new-file and patch-file paths into an intent under ACTION_PATCH_SERVICE.
 * onHandleIntent unpacks them on the IntentService worker thread, checks that the inputs exist and
 * removes any earlier output. It then calls YYPatch.patch and broadcasts 0 or -1 under
 * ACTION_PATCH_BROADCAST.
 */
package com.yy.patch;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cement.ms.file.FileUtils;

public class YYPatchService extends IntentService {
    /**
     * Extra keys shared by startPatch and onHandleIntent; both sides must use the same strings or
     * the paths do not arrive.
     */
    private static String EXTRA_OLD_PATH = "argument_old";
    private static String EXTRA_NEW_PATH = "argument_new";
    private static String EXTRA_PATCH_PATH = "argument_patch";
    private static String ACTION_PATCH_SERVICE = "action_patch_service";
    /**
     * Key under which the int result (0 for success, -1 for failure) is put into the broadcast,
     * for receivers to read.
     */
    public static String EXTRA_RESULT = "argument_result";




    public static String ACTION_PATCH_BROADCAST = "action_patch_broadcast";



    /**
     * IntentService uses the name passed here for its worker thread.
     */
    public YYPatchService(){
        super(YYPatchService.class.getSimpleName());
    }


    public static void startPatch(Context context,
                                  String oldFilePath,
                                  String newFilePath,
                                  String patchFilePatch) {

        Log.i("YYPatchService","patch():"+context+" oldFilePath:" + oldFilePath+" newFilePath:"+newFilePath +" patchFilePatch:" +patchFilePatch);

        // With no context nothing is started and no result is ever broadcast.
        if(context ==null){
            return;
        }
        Intent intentService = new Intent(context,YYPatchService.class);
        intentService.setAction(ACTION_PATCH_SERVICE);
        intentService.putExtra(EXTRA_OLD_PATH,oldFilePath);
        intentService.putExtra(EXTRA_NEW_PATH,newFilePath);
        intentService.putExtra(EXTRA_PATCH_PATH,patchFilePatch);
        Log.i("YYPatchService","patch():" + oldFilePath);
        context.startService(intentService);
    }




    @Override
    protected void onHandleIntent(Intent intent) {
        if(intent == null){
            return;
        }

        String action = intent.getAction();
        if(!ACTION_PATCH_SERVICE.equals(action)){
            return;
        }

        String oldFilePath = intent.getStringExtra(EXTRA_OLD_PATH);
        String newFilePath = intent.getStringExtra(EXTRA_NEW_PATH);
        String patchFilePatch = intent.getStringExtra(EXTRA_PATCH_PATH);

        boolean isSuccess = false;
        int result = 0;


        // A missing old file or patch file ends the work with no broadcast, so listeners hear
        // nothing in that case.
        if(!FileUtils.exists(oldFilePath) || !FileUtils.exists(patchFilePatch)){
            Log.i("YYPatchService", "oldFilePath or patchFilePatch not exit");
            return;
        }

        // Any existing output is deleted first, so the new file comes only from this patch run.
        if (FileUtils.exists(newFilePath)) {
            FileUtils.delete(newFilePath);
        }

        try {
            long start = System.currentTimeMillis();
            // A return of 0 counts as success; any other value, or an exception, yields a result
            // of -1.
            isSuccess = YYPatch.patch(oldFilePath, newFilePath, patchFilePatch)== 0;
            Log.i("Xeo", "time of patch(bsdiff):" + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }

        if(!isSuccess){
            result = -1;
        }

        notifyPatchResult(result);

        System.gc();
    }





    /**
     * 广播合并结果
     * @param result 合并结果码，成功为0，失败为-1
     */
    private void notifyPatchResult(int result) {
        Log.i("YYPatchService", "notifyPatchResult: code: " + result);
        Intent localIntent = new Intent(ACTION_PATCH_BROADCAST);
        localIntent.putExtra(EXTRA_RESULT, result);
        sendBroadcast(localIntent);

    }





}
