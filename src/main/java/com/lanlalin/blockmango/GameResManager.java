/*
 * Manages a game's downloaded resource package under the type 2 storage root: the zip and a
 * version file sit in map_temp/<game>/, and the extracted files go to map/<game>. The asynchronous
 * check runs extraction and MD5 checking on an IO thread and hands the boolean result to a
 * callback on the main thread. getResVersion reports what is downloaded, and deleteLocalRes
 * removes the cached zip and version file. Every path lookup goes through EngineEnv.v2(), which
 * also marks engine type 2 as in use.
 */
package com.lanlalin.blockmango;

import android.content.Context;

import app.storage.util.FileUtils;
import com.lanlalin.common.utils.MD5Util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GameResManager {
    static private String TAG = "GameResManager";

    private Context context;
    private String gameName;

    // 从MD5描述文件中读取文件名与MD5值的对应关系
    private Map<String, String> getGameResFilesMd5Reg(String filePath) throws Exception {
        Map<String, String> md5Map = new HashMap<>();
        FileInputStream inputStream = new FileInputStream(filePath);
        InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
        BufferedReader bufferedReader = new BufferedReader(reader);
        String line = null;
        String md5str = null;
        while ((line = bufferedReader.readLine()) != null) {
            String md5array[] = line.split("\\*");
            md5str = md5array[0].replace(" ", "");
            md5Map.put(md5array[1], md5str);
        }
        bufferedReader.close();
        reader.close();
        inputStream.close();

        return md5Map;
    }

    /**
     * Returns the whole file decoded as UTF-8, or an empty string when the file is missing or
     * unreadable.
     */
    private String getStringFromFile(String filePath) {
        String strRet = "";
        try{
            FileInputStream inputStream = new FileInputStream(filePath);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            byte b[] = new byte[1024];
            int n = 0;
            while((n = inputStream.read(b)) != -1) {
                stream.write(b, 0, n);
            }
            strRet = stream.toString("UTF-8");
        } catch (Exception ex) {
        }
        return strRet;
    }

    public GameResManager(Context context, String gameName) {
        this.context = context;
    }

    /**
     * 校验游戏关联的资源包信息
     * @param gameName 游戏名，会对应到游戏的本地存储路径
     */
    private boolean prepareAndCheckGameRes(String gameName) {
        String localGameResPath = EngineEnv.v2().getMapRootPath() + gameName;
        String zipFilePath = EngineEnv.v2().getMapTempRootPath() + gameName + "/" + gameName + ".zip";
        File zipFile = new File(zipFilePath);
        // Returns false early, before deleting anything, when no zip has been downloaded.
        if (!zipFile.exists()) {
            return false;
        }
        boolean result = false;
        // 覆盖性解压
        ZipUtil zipUtil = new ZipUtil(zipFilePath, localGameResPath);
        // 删除原来已经解压的文件夹，确保zip包里面的内容覆盖到硬盘中去
        FileUtils.deleteRecursively(new File(localGameResPath));
        // 解压出所有文件
        try {
            // The earlier extraction has already been deleted, so after this step the folder holds
            // only the zip's contents; any exception in this try leaves result false.
            zipUtil.unzip();
            // 从checksums.md5中读取MD5，然后校验文件
            Map<String, String> md5Map = getGameResFilesMd5Reg(localGameResPath + "/checksums.md5");
            String fileName = null, md5 = null, file = null;
            boolean allMatched = true;
            // Stops at the first file whose MD5 string differs from the listed one by exact,
            // case-sensitive comparison.
            for (Object o : md5Map.keySet()) {
                fileName = (String) o;
                file = localGameResPath + "/" + fileName;
                md5 = MD5Util.getFileMD5String(new File(file));
                if (md5.compareTo(md5Map.get(fileName)) != 0) {
                    allMatched = false;
                    break;
                }
            }
            result = allMatched;
        } catch (Exception ex) {
        }
        // On failure the zip is removed too, so getResVersion then reports -1 for this game.
        if (!result) {
            new File(localGameResPath).delete();
            new File(zipFilePath).delete();
        }
        return result;
    }

    /**
     * 删除临时缓存zip包及版本文件
     * @param gameName 游戏名称
     */
    public void deleteLocalRes(String gameName) {
        // Leaves the extracted folder under the map root in place; files that do not exist are
        // skipped, because delete just returns false.
        String zipFilePath = EngineEnv.v2().getMapTempRootPath() + gameName + "/" + gameName + ".zip";
        String gameVersionPath = EngineEnv.v2().getMapTempRootPath() + gameName + "/" + "version";
        File zipFile = new File(zipFilePath);
        File gameVersionFile = new File(gameVersionPath);
        zipFile.delete();
        gameVersionFile.delete();
    }

    /**
     * 获取本地已经下载的地图版本
     * @param gameName 游戏名称
     */
    public int getResVersion(String gameName) {
        // Yields -1 when no zip exists, 0 when the version file is missing, empty or unreadable,
        // and otherwise its parsed integer; text that is not a bare integer, including a trailing
        // newline, makes parseInt throw to the caller.
        int version = -1;
        File zipFile = new File(EngineEnv.v2().getMapTempRootPath() + gameName, gameName + ".zip");
        if (zipFile.exists()) {
            String versionDirectory = EngineEnv.v2().getMapTempRootPath() + "/" + gameName + "/" + "version";
            String versionStr =  getStringFromFile(versionDirectory);
            version = "".equals(versionStr) ? 0 : Integer.parseInt(versionStr);
        }
        return version;
    }

    /**
     * 异步检查、校验游戏资源包
     * @param gameName 游戏名称
     * @param action 回调函数
     */
    public void prepareAndCheckGameRes(String gameName, Action1<Boolean> action) {
        // The check runs on the IO scheduler and the callback on the main thread; if the check
        // throws, onError receives the exception and action is never called.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(prepareAndCheckGameRes(gameName));
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        action.call(aBoolean);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
