/*
 * Copies media resources from the v1 engine resource root into the v2 root; the constructor reads
 * both roots from EngineEnv once. copyMediaAssets names each media folder in turn, copyMediaDir
 * joins it to both roots, and copyDirectory walks the tree and passes each file to copyFile. Files
 * already present in the destination are skipped, so a repeated run only adds the missing ones.
 */
package app.storage.util;

import com.lanlalin.blockmango.EngineEnv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ResourceCopier {
    private String v1ResRootPath;
    private String v2ResRootPath;
    public ResourceCopier(){
        v2ResRootPath= EngineEnv.v2().getResRootPath();
        v1ResRootPath =EngineEnv.v1().getResRootPath();
    }

    /**
     * Each root is joined to dirName with no separator, so the roots are expected to end with one.
     * A failed copy is printed and does not stop the later folders.
     */
    private void copyMediaDir(String dirName){
        try {
            copyDirectory( v1ResRootPath+ dirName,v2ResRootPath+dirName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * dest is created with a single mkdir, so its parent must already exist. An empty or
     * unlistable src leaves only the newly created folder.
     */
    private void  copyDirectory(String src,String dest) throws IOException {
        String[] path =new File(src).list();
        boolean value = new File(dest).exists();
        if(!value){
            new File(dest).mkdir();
        }
        if(path==null||path.length==0){
            return;
        }
        for (String p:path){
            if (new File(src+File.separator+p).isDirectory()){//对文件或文件夹进行过滤
                copyDirectory(src+File.separator+p,dest+File.separator+p);
            }
            if(new File(src+File.separator+p).isFile()){
                copyFile(src+File.separator+p,dest+File.separator+p);
            }
        }

    }


    private void copyFile(String src,String dest) throws IOException {
        File s=new File(src);
        File d=new File(dest);
        // An existing destination file is left untouched, even if its contents differ from src.
        if(!d.exists()) {
            d.createNewFile();
            FileInputStream fis = new FileInputStream(s);
            FileOutputStream fos = new FileOutputStream(d);
            byte[] buffer = new byte[2097152];
            int temp = -1;
            while ((temp = fis.read(buffer))!= -1){
                fos.write(buffer, 0, temp);
            }
            fis.close();
            fos.close();
        }

    }

    public void copyMediaAssets(){
        copyMediaDir("Media/Actor");
        copyMediaDir("Media/Effects");
        copyMediaDir("Media/GUI");
        copyMediaDir("Media/LordCore");
        copyMediaDir("Media/Sound");
        copyMediaDir("Media/Textures");
        copyMediaDir("Media/Font");
        // Media/Skins is created here because the single mkdir in copyDirectory cannot create the
        // Skins subfolders without their parent.
        File skinRes = new File(v2ResRootPath+ File.separator + "Media/Skins");
        if (!skinRes.exists()) {
            skinRes.mkdir();
        }
        copyMediaDir("Media/Skins/boy");
        copyMediaDir("Media/Skins/girl");
        copyMediaDir("Media/Skins/widget");
        copyMediaDir("Media/Skins/furnish");
        copyMediaDir("Media/Skins/merchant");
        copyMediaDir("Media/Skins/texture");
        copyMediaDir("Media/Skins/gun");
        copyMediaDir("Media/Skins/vehicle");
        copyMediaDir("Media/Skins/zombie");
        try {
            copyFile(v1ResRootPath+"Media/blank.png",v2ResRootPath+"Media/blank.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



}
