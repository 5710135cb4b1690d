/*
 * Keeps one environment object per engine type (1 and 2) and derives from that type the storage
 * paths, native library names and asset folder the engine uses, with type 2 adding the "v2"
 * suffix. Instances come from init, or lazily from v1()/v2(), which also record the engine type
 * currently used in the game in shared static state. Each constructor reads the bundled engine
 * version from assets. Native libraries are loaded through ReLinker, or by absolute path from the
 * resource folder; if that fails, the folder is inserted into the app class loader's native search
 * path by reflection and the load is retried by name.
 */
package com.lanlalin.blockmango;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;
import com.lanlalin.common.base.app.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class EngineEnv {

    /**
     * Holds 1 or 2 and is used as a 1-based index into nameSuffix and runtimeLibName, so any other
     * value makes those lookups throw ArrayIndexOutOfBoundsException.
     */
    private int engineType = 1;
    private String[] nameSuffix = {new String(""), new String("v2")};
    private String[] runtimeLibName = {new String("c++_shared"), new String("c++_shared")};
    private Context mContext = null;

    private static EngineEnv envInstanceV1 = null;
    private static EngineEnv envInstanceV2 = null;
    /**
     * Shared by both instances; every v1()/v2() call and setCurUseEngineTypeInGame overwrite it.
     */
    private static int curEngineType = 1;
    /**
     * Stays 0 when the version asset is missing or malformed.
     */
    private long engineVersion;

    private static String Cache_EngineRes_Zip_Dir = "engine2_engineres_cache";

    private EngineEnv(int type, Context context) {
        engineType = type;
        mContext = context;
        initCurrentEngineVersion();
    }

    /**
     * Replaces both instances unconditionally and, unlike v1()/v2(), leaves curEngineType
     * untouched.
     */
    public static void init(Context context) {
        envInstanceV1 = new EngineEnv(1, context);
        envInstanceV2 = new EngineEnv(2, context);
    }

    /**
     * Creates the instance on first use with the application context, then marks type 1 as in use;
     * every call has this side effect, even when the caller only wants a path.
     */
    public static EngineEnv v1() {
        if (envInstanceV1 == null) {
            envInstanceV1 = new EngineEnv(1, BaseApplication.getContext());
        }
        setCurUseEngineTypeInGame(1);
        return envInstanceV1;
    }

    /**
     * Same as v1() for type 2, so any caller that fetches paths through v2() also switches
     * curEngineType to 2.
     */
    public static EngineEnv v2() {
        if (envInstanceV2 == null) {
            envInstanceV2 = new EngineEnv(2, BaseApplication.getContext());
        }
        setCurUseEngineTypeInGame(2);
        return envInstanceV2;
    }

    public static void setCurUseEngineTypeInGame(int engineType) {
        curEngineType = engineType;
    }

    public static int getCurUseEngineTypeInGame() {
        return curEngineType;
    }

    /**
     * Returns the stored instance without creating it or touching curEngineType, so the result is
     * null before init or the first v1()/v2() call; any value other than 1 selects the type 2
     * instance.
     */
    public static EngineEnv getInstance(int engineType) {
        if (engineType == 1) {
            return envInstanceV1;
        }
        return envInstanceV2;
    }

    /**
     * Type 1 gives an empty suffix and type 2 gives "v2", e.g. "BlockMan" becomes "BlockManv2".
     */
    private String getNameSuffix() {
        return nameSuffix[engineType - 1];
    }

    /**
     * Uses external storage only while it is mounted, e.g. type 2 gives
     * <external>/LanlaLin/BlockManv2; otherwise it uses an app-private folder, so the root can
     * move between calls if the mount state changes.
     */
    public String getSDCardPath() {
        File file = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = new File(Environment.getExternalStorageDirectory(), "LanlaLin/BlockMan" + getNameSuffix());
        } else {
            file = mContext.getDir("BlockMan" + getNameSuffix(), Context.MODE_PRIVATE);
        }
        return file.getPath();
    }

    public String getMapRootPath() {
        return getSDCardPath() + "/map/";
    }

    public String getMapTempRootPath() {
        return getSDCardPath() + "/map_temp/";
    }

    public String getConfigPath() {
        return getSDCardPath() + "/config/";
    }

    public String getResRootPath() {
        return mContext.getDir("resources" + getNameSuffix(), Context.MODE_PRIVATE).getPath() + "/";
    }

    /**
     * Picks the folder from the flag rather than from this instance's type: true gives the "v2"
     * folder even on a type 1 instance.
     */
    public String getResRootPath(boolean isOpenMetal) {
        boolean useV2 = isOpenMetal;
        File resFile = mContext.getDir("resources" + (useV2 ? "v2" : ""), Context.MODE_PRIVATE);
        String resDir =  resFile.getPath() + "/";
        return resDir;
    }

    public String getResAssertName() {
        return "resources" + getNameSuffix();
    }

    /**
     * Loads the C++ runtime, then fmod, then the engine library named "BlockMan" plus the suffix,
     * in that order, so those libraries are already in the process when the engine library loads.
     */
    public void loadSO(Context context, String libName) {
        ReLinker.loadLibrary(context, runtimeLibName[0]);
        ReLinker.loadLibrary(context, runtimeLibName[1]);
        ReLinker.loadLibrary(context, "fmod");
        ReLinker.loadLibrary(context, "BlockMan" + getNameSuffix());
    }

    /**
     * Any ABI string containing "x86" in any case, such as "x86_64", selects the x86 folder, and
     * every other ABI uses armeabi-v7a. Both Exception and UnsatisfiedLinkError are caught because
     * a failed System.load raises the latter, which is an Error.
     */
    @SuppressLint("UnsafeDynamicallyLoadedCode")
    public void loadSoInRes(Context context, String abi, String soName) {
        try {
            if(abi.toLowerCase().contains("x86")){
                System.load(getResRootPath() + "/libs/x86/" + soName);
            } else {
                System.load(getResRootPath() + "/libs/armeabi-v7a/" + soName);
            }
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
            // 回退：把目录加入 native 库搜索路径后再加载
            try {
                if(abi.toLowerCase().contains("x86")){
                    String libsPath = getResRootPath() + "/libs/x86/";
                    addLibraryDirToPath(mContext, libsPath);
                    addLibraryDirToPath(mContext, libsPath);
                } else {
                    String libsPath = getResRootPath() + "/libs/armeabi-v7a/";
                    addLibraryDirToPath(mContext, libsPath);
                    addLibraryDirToPath(mContext, libsPath);
                }
                // ReLinker looks the library up by name, so this retry depends on the folder
                // inserted above being in the class loader's search list; a failure here is only
                // printed.
                ReLinker.loadLibrary(context, soName);
            } catch (Exception e2) {
                e2.printStackTrace();

            }
        }
    }


    /**
     * Reaches the class loader's private pathList and its nativeLibraryDirectories by reflection
     * and puts libPath at the front; any reflective failure, including a field no class declares,
     * is printed and not rethrown.
     */
    private void addLibraryDirToPath(Context context, String libPath) {
        try {
            ClassLoader loader = context.getClassLoader();
            Field f = getDeclaredFieldRecursive(loader.getClass(), "pathList");
            f.setAccessible(true);
            Object pathList = f.get(loader);
            f = getDeclaredFieldRecursive(pathList.getClass(), "nativeLibraryDirectories");
            f.setAccessible(true);

            // Android M 及以上 nativeLibraryDirectories 为 List，且需重建 nativeLibraryPathElements
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Before M the field is a File array; the array overload returns the same array
                // when the file is already present, so set runs only on a real change.
                File[] nativeLibraryDirectories = (File[]) f.get(pathList);
                File[] replacement = addToFileList(nativeLibraryDirectories, new File(libPath));
                if (nativeLibraryDirectories != replacement) {
                    f.set(pathList, replacement);
                }
            } else {
                List<File> nativeLibraryDirectories = (List<File>) f.get(pathList);
                List<File> replacement = addToFileList(nativeLibraryDirectories, new File(libPath));
                // A different list means the folder was new; it is stored and the method returns
                // here, skipping the element rebuild below.
                if (nativeLibraryDirectories != replacement) {
                    f.set(pathList, replacement);
                    return;
                }
                // Rebuilds nativeLibraryPathElements from the current app folders followed by the
                // system folders, so app folders are searched ahead of system ones.
                try {
                    Field nativeLibraryPathElementsField = getDeclaredFieldRecursive(pathList.getClass(), "nativeLibraryPathElements");
                    nativeLibraryPathElementsField.setAccessible(true);
                    Field definingContextField = getDeclaredFieldRecursive(pathList.getClass(), "definingContext");
                    definingContextField.setAccessible(true);
                    ClassLoader definingContext = (ClassLoader) definingContextField.get(pathList);
                    Field systemNativeLibraryDirectoriesField = getDeclaredFieldRecursive(pathList.getClass(), "systemNativeLibraryDirectories");
                    systemNativeLibraryDirectoriesField.setAccessible(true);
                    List<File> systemNativeLibraryDirectories = (List<File>) systemNativeLibraryDirectoriesField.get(pathList);

                    List<File> listAll = new ArrayList<File>(nativeLibraryDirectories);
                    List<IOException> suppressedExceptions = new ArrayList<>();
                    listAll.addAll(systemNativeLibraryDirectories);
                    Object navtiveLibraryPathElements;
                    // The factory signature depends on API level: 24 and 25 take (List, List,
                    // ClassLoader), 26 and later take only the list, and 23, the only level
                    // reaching the else branch, takes (List, File, List) with a null second
                    // argument.
                    if (Build.VERSION.SDK_INT > 23) {
                        if (Build.VERSION.SDK_INT < 26) {
                            Method makePathElements = pathList.getClass().getDeclaredMethod("makePathElements", List.class, List.class, ClassLoader.class);
                            makePathElements.setAccessible(true);
                            navtiveLibraryPathElements = makePathElements.invoke(pathList, listAll, suppressedExceptions, definingContext);
                        } else {
                            Method makePathElements = pathList.getClass().getDeclaredMethod("makePathElements", List.class);
                            makePathElements.setAccessible(true);
                            navtiveLibraryPathElements = makePathElements.invoke(pathList, listAll);
                        }
                    } else {
                        Method makeElements = pathList.getClass().getDeclaredMethod("makePathElements", List.class, File.class, List.class);
                        makeElements.setAccessible(true);
                        navtiveLibraryPathElements = makeElements.invoke(pathList, listAll, null, suppressedExceptions);
                    }
                    nativeLibraryPathElementsField.set(pathList, navtiveLibraryPathElements);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies entries until one whose path contains the new path as a substring; on a hit the
     * original list comes back, e.g. an entry ending in libs/x86_64 counts as a hit for libs/x86.
     * Otherwise the copy holds every entry and the new path goes to index 0, so it is searched
     * first.
     */
    private List<File> addToFileList(List<File> paths, File path) {
        boolean found = false;
        List<File> newPathList = new ArrayList<>();
        for (File file : paths) {
            if (file.getPath().contains(path.getPath())) {
                found = true;
                break;
            }
            newPathList.add(file);
        }
        if (!found) {
            newPathList.add(0, path);
            return newPathList;
        }
        return paths;
    }

    /**
     * Matches with File.equals rather than substrings; e.g. [a, b] plus c gives a new array [c, a,
     * b], while [a, b] plus a returns the same array object.
     */
    private File[] addToFileList(File[] paths, File path) {
        for (File p : paths) {
            if (p.equals(path)) {
                return paths;
            }
        }
        File[] newPaths = new File[paths.length + 1];
        System.arraycopy(paths, 0, newPaths, 1, paths.length);
        newPaths[0] = path;
        return newPaths;
    }

    /**
     * Walks up through superclasses, since pathList is declared on a base class of the loader's
     * runtime class; returns null once the chain runs out, and the caller's next setAccessible
     * then throws into its catch.
     */
    private Field getDeclaredFieldRecursive(Class cls, String fieldName) {
        if (cls == null) {
            return null;
        }
        try {
            return cls.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            return getDeclaredFieldRecursive(cls.getSuperclass(), fieldName);
        }
    }

    /**
     * Both entries hold the same name, so either type yields the same runtime library.
     */
    public String getRuntimeLibName() {
        return runtimeLibName[engineType - 1];
    }

    public String getCacheEngineResPath() {
        return mContext.getDir(Cache_EngineRes_Zip_Dir, Context.MODE_PRIVATE)
                .toString();
    }

    public int getType() {
        return engineType;
    }

    public long getEngineVersion() {
        return engineVersion;
    }

    /**
     * Runs from the constructor after engineType is set, because the asset folder name depends on
     * it. It expects a top-level object whose "engineVersion" parses as an int, e.g.
     * {"engineVersion":"12"} gives 12; any read or parse error leaves 0 and logs a warning.
     */
    private void initCurrentEngineVersion() {
        engineVersion = 0;
        try {
            InputStream is = mContext.getAssets().open(getResAssertName() + "/Media/engineVersion.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String result = new String(buffer, "UTF-8");
            JSONTokener jsonTokener = new JSONTokener(result);
            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
            String strVersion = jsonObject.getString("engineVersion");
            int nVersion = Integer.parseInt(strVersion);
            engineVersion = nVersion;
        } catch (Exception ex) {
            Log.w("blockman", "getEngineVersion failed " + " " + ex.getMessage());
        }
    }
}
