/*
 * Scans downloaded encrypted video files, groups them into lessons, reconciles them with server
 * authorization records and builds the keys and joined strings that playback and server requests
 * use. parseLocalVideos reads each file's header through NativeFile into a Config, drops files
 * below struct version 2 and groups the rest by fileSign. applyAuthInfo then prunes lessons the
 * server did not return, copies the auth fields in and persists everything through
 * LocalLessonManager and LocalVideoManager. The static failureLog and hasParseFailure are shared:
 * parseLocalVideos clears them and applyAuthInfo appends to them. A log covering both steps
 * therefore comes from calling parse, then apply, then popFailureLog.
 */
package com.brarovia.video.local;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.brarovia.newyunketang.local.table.EncryptInfo;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.video.StoragePaths;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dao.LocalLessonManager;
import com.brarovia.video.dao.LocalVideoManager;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.videolan.libvlc.VideoType;

public class LocalVideoHelper {
    /**
     * Holds one "name:\treason\n" line per rejected file; being static, it persists across calls
     * until parseLocalVideos clears it.
     */
    private static StringBuilder failureLog = new StringBuilder();


    /**
     * Returns the byte length of fileName inside the download directory, or 0 when it is missing
     * or is a directory, so 0 cannot tell an empty file from an absent one.
     */
    public static long getLocalFileSize(String fileName) {
        File file = new File(getVideoDir(), fileName);
        if (file.exists()) {
            if (file.isFile())
                return file.length();
            else
                return 0;
        }
        return 0;
    }

    /**
     * Decrypts the video URL with a key hashed from the fid text and its length. It packs the
     * cipher text, the key, the device ABIs and the user's login (empty when no user is signed in)
     * into an EncryptInfo. The plaintext and its length go in too, the length being 0 when
     * decryption gives null or empty.
     */
    @Deprecated
    public static EncryptInfo buildEncryptInfo(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo video, String authCode) {
        String encrytText = video.getUrl();
        String hashKey = NativeFile.getMD52(video.getFid().toString(), video.getFid().toString().length());
        LogUtils.log("fid=" + video.getFid() + "  length="+video.getFid().toString().length());
        String result = DeviceIdUtils.decrypt(encrytText, hashKey.getBytes());
        EncryptInfo info = new EncryptInfo(LocalVideoHelper.getSupportedAbis(), UserManager2.getInstance().getUserInfo()==null? "": UserManager2.getInstance().getUserInfo().getLogin(), encrytText, hashKey, TextUtils.isEmpty(result) == true ? 0 : result.length(),
                video.getFid(), video.getVideo_name(), authCode, result);
        return info;
    }


    /**
     * Same key derivation as buildEncryptInfo (NativeFile.getMD52 of the fid text and its length,
     * used as bytes for DeviceIdUtils.decrypt), but returns only the plaintext.
     */
    @Deprecated
    public static String decryptLessonUrl(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo video) {
        String encrytText = video.getUrl();
        String hashKey = NativeFile.getMD52(video.getFid().toString(), video.getFid().toString().length());
        LogUtils.log("fid=" + video.getFid() + "  length="+video.getFid().toString().length());
        String result = DeviceIdUtils.decrypt(encrytText, hashKey.getBytes());
        return result;
    }

    /**
     * Variant for recorded lessons that keys on the video id instead of the fid; the decrypted URL
     * is also written to the log.
     */
    public static String decryptRecordUrl(RecordLessonVideoEntity.VideoInfo video) {
        String encrytText = video.getUrl();
        String hashKey = NativeFile.getMD52(video.getId().toString(), video.getId().toString().length());
        LogUtils.log("fid=" + video.getId() + "  length="+video.getId().toString().length());
        String result = DeviceIdUtils.decrypt(encrytText, hashKey.getBytes());
        LogUtils.log("result:"+result);
        return result;
    }

    /**
     * 根据配置文件生成key
     */
    public static String computeFileKey(String keyForHls, Config mConfig) {
        // Files below struct version 3 get their key from the native GetFileHashKey using the user
        // hash key, file sign and random seed. Newer files hash keyForHls with the file sign, and
        // stream-encrypted files (enStream) hash that result again with the video size, so one
        // keyForHls yields a different key per file.
        String fileKey;
        if (mConfig.getStructVersion() < 3)
            fileKey = NativeFile.GetFileHashKey(mConfig.getUserHashKey(), mConfig.getFileSign(), mConfig.getRandomSeed_Enc());
        else {
            fileKey = NativeFile.getMD5(keyForHls, mConfig.getFileSign());
            if (mConfig.getIEncryptType() == VideoType.enStream.getType()) {
                fileKey = NativeFile.getMD5(fileKey, String.valueOf(mConfig.getVideoSize()));
            }
        }
        return fileKey;
    }

    public static String decryptWithKey(String encryptedKey, String keyForHls) {
        // keyForHls must be non-null, since its length feeds the hash whose bytes then decrypt
        // encryptedKey.
        String hashKey = NativeFile.getMD52(keyForHls, keyForHls.length());
        String decrypt = DeviceIdUtils.decrypt(encryptedKey, hashKey.getBytes());
        LogUtils.log("\u89e3\u6790\u5b8c\u6210");

        return decrypt;
    }


    /**
     * Set when parseLocalVideos rejects a file or applyAuthInfo removes a lesson; reset only at
     * the start of parseLocalVideos.
     */
    public static  boolean hasParseFailure = false;
    /**
     * Removes rejected paths from the caller's collection through its iterator, so paths must
     * support remove. Files whose native read throws are skipped with no failureLog entry and stay
     * in the collection.
     */
    public static  ArrayList<LocalLessonDto> parseLocalVideos(Collection<String> paths) {
        hasParseFailure= false;
        if(failureLog.length()>0){
            failureLog.delete(0, failureLog.length());
        }
        ArrayList<LocalVideoDto> videos = new ArrayList<>();
        ArrayList<LocalLessonDto> lessons = new ArrayList<>();
        Iterator<String> iterator = paths.iterator();
        while (iterator.hasNext()) {
            String path = iterator.next();
            /**************** 第一步：解析该文件********************/
            Config mConfig = new Config();
            String[] split = path.split("/");
            try {
                LogUtils.log("解析开始:  文件："+split[split.length-1]);
                // Fills mConfig from the file's header. Only this call is guarded, so a
                // non-numeric fileSign later throws NumberFormatException out of the method.
                NativeFile.getFileByte(path, mConfig);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            // Headers below struct version 2 are rejected, logged by file name and dropped from
            // paths.
            if(mConfig.getStructVersion() < 2){
                LogUtils.log("解析失败:加密版本为"+mConfig.getStructVersion()+"  文件："+split[split.length-1]);
                failureLog.append(split[split.length - 1]).append(":\t解析失败").append("\n");
                hasParseFailure = true;
                iterator.remove();
            }else {
                /**************** 第二步：构造LocalVideoDto ********************/
                LocalVideoDto video = new LocalVideoDto();
                video.setConfig(mConfig);
                video.setPath(path);
                // The video name is the text after the last '/', or the whole path when there is
                // none.
                video.setVideoName(path.substring(path.lastIndexOf("/") + 1));
                video.setFileSign(Integer.parseInt(mConfig.getFileSign()));
                videos.add(video);
                LogUtils.log("解析成功:加密版本"+mConfig.getStructVersion()+"  文件："+split[split.length-1]+"  fileSign"+ mConfig.getFileSign());

            }
        }

        // Sorting uses LocalVideoDto's natural ordering. The grouping loop opens a new lesson only
        // when fileSign differs from the previous video's, so equal fileSigns must end up
        // adjacent.
        Collections.sort(videos);

        /**************** 第三步：按fileSign分组********************/
        int lastFileSign =-1;
        // Example: sorted fileSigns 7, 7, 9 give lesson 7 with two videos and lesson 9 with one;
        // each lesson's random seed comes from its first video.
        for (LocalVideoDto video : videos) {
            final int fileSign = (int)video.getFileSign();
            if(lastFileSign != fileSign){
                LocalLessonDto lesson = new LocalLessonDto();
                lesson.setLessonId(fileSign);
                lesson.setRandom(video.getConfig().getRandomSeed_Enc());
                List<LocalVideoDto> videoFiles = new ArrayList<>();
                videoFiles.add(video);
                lesson.setLocalVideoInfos(videoFiles);
                lessons.add(lesson);
                lastFileSign = fileSign;
            }else {
                // Appends to every lesson whose id equals fileSign; with adjacent groups, that is
                // only the lesson opened for this group.
                for(int i =0;i<lessons.size();i++){
                    if(lessons.get(i).getLessonId() == fileSign ){
                        lessons.get(i).getLocalVideoInfos().add(video);
                    }
                }
            }

        }

        // Copies the first video's fileSign into id, so id and lessonId hold the same number until
        // applyAuthInfo overwrites both.
        for(LocalLessonDto lesson : lessons){
            if(lesson.getLocalVideoInfos().size()>0){
                lesson.setId(lesson.getLocalVideoInfos().get(0).getFileSign());
            }
        }
        return lessons;
    }

    /**
     * Saves all lesson rows first, then each lesson's videos with one saveAll per lesson.
     */
    private static void saveLessons(ArrayList<LocalLessonDto> lessons) {
        LocalLessonManager.getInstance().saveAll(lessons);
        for (LocalLessonDto lesson : lessons) {
            List<LocalVideoDto> videos = lesson.getLocalVideoInfos();
            LocalVideoManager.getInstance().saveAll(videos);
        }
    }


    public static  boolean applyAuthInfo(ArrayList<LocalLessonDto> localLessonInfos, Collection<LocalVideoAuthEntity.LocalVideoAuthInfo> authInfos) {

        // Pruning runs only when the counts differ. Each lesson whose id matches no auth entry is
        // dropped from the list and its lesson row is deleted by key. Its videos not already named
        // in failureLog are logged as not belonging to the user and deleted. The method always
        // returns true.
        boolean match = !(localLessonInfos.size() != authInfos.size());

        if(!match){
            //移除解析得到但是验证得不到的文件
            Iterator<LocalLessonDto> iterator = localLessonInfos.iterator();
            while(iterator.hasNext()){
                LocalLessonDto lesson = iterator.next();
                final int lessonId = lesson.getId().intValue();
                boolean needToDelete = true;
                for(LocalVideoAuthEntity.LocalVideoAuthInfo auth : authInfos){
                    if(lessonId == auth.getId()){
                        needToDelete = false;
                    }
                }
                if(needToDelete){
                    iterator.remove();
                    hasParseFailure = true;
                    for(LocalVideoDto video : lesson.getLocalVideoInfos()){
                        if(!failureLog.toString().contains(video.getVideoName())){
                            failureLog.append(video.getVideoName()).append(":\t不属于您").append("\n");
                            LocalVideoManager.getInstance().delete(video);
                        }

                    }
                    LocalLessonManager.getInstance().deleteByKey(lessonId);
                }
                Log.e("error",lesson.getId()+"  移除"+needToDelete+lesson.getLocalVideoInfos());
            }
        }



        // Each remaining lesson whose lessonId equals an auth id takes that entry's title, auth
        // code, cover, auth, onLearn and teacher values. Lessons with no match keep their parsed
        // fields and are still saved.
        for (LocalVideoAuthEntity.LocalVideoAuthInfo auth : authInfos) {
            final int authId = auth.getId();
            for (LocalLessonDto lesson : localLessonInfos) {
                final int lessonId = lesson.getLessonId();
                if (authId == lessonId) {
                    lesson.setLessonName(auth.getVideo_title());
                    lesson.setAuthCode(auth.getAuthCode());
                    lesson.setLessonCover(auth.getCover());
                    lesson.setLessonId(auth.getId());
                    lesson.setId((long)auth.getId());
                    lesson.setAuth(auth.getAuth());
                    lesson.setOnLearn(auth.getOnLearn());
                    lesson.setTeacherName(auth.getTeacherName());
                }
            }
        }
        saveLessons(localLessonInfos);

        return true;
    }

    private static String[] getSupportedAbis() {
        String[] abis = null;

        // API levels above 21 read SUPPORTED_ABIS; API 21 and below fall back to the CPU_ABI and
        // CPU_ABI2 fields, giving a two-element array.
        if (Build.VERSION.SDK_INT > 21)
            abis = Build.SUPPORTED_ABIS;
        else {
            abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }

        StringBuilder sb = new StringBuilder();
        for (String abi : abis) {
            sb.append(abi);
            sb.append(',');
        }
        return abis;
    }

    public static String getVideoDir() {
        // All local lookups resolve against StoragePaths.downloadDir, read afresh on each call.
        String dir = StoragePaths.downloadDir;

        return dir;
    }

    /**
     * Comma-joins lesson ids with no trailing comma: ids 3 and 8 give "3,8", and an empty
     * collection yields no characters.
     */
    public static String joinLessonIds(Collection<LocalLessonDto> lessons) {
        StringBuilder sb = new StringBuilder();
        for (LocalLessonDto lesson : lessons) {
            sb.append(lesson.getLessonId());
            sb.append(",");
        }

        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',')
            sb.deleteCharAt(sb.length()-1);

        return sb.toString();
    }

    /**
     * Same joining for random seeds, with 0 sent as 1: seeds 0 and 5 give "1,5".
     */
    public static String joinRandomSeeds(Collection<LocalLessonDto> lessons) {
        StringBuilder sb = new StringBuilder();
        for (LocalLessonDto lesson : lessons) {
            sb.append(lesson.getRandom() == 0 ? 1 : lesson.getRandom());
            sb.append(",");
        }

        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',')
            sb.deleteCharAt(sb.length()-1);

        return sb.toString();
    }

    /**
     * Returns null when the directory is missing; File.list also returns null if the path is not a
     * directory or cannot be read.
     */
    public static String[] listVideoFiles() {
        String dir = LocalVideoHelper.getVideoDir();
        File file = new File(dir);
        if (file.exists()) {
            return file.list();
        } else {
            return null;
        }
    }

    /**
     * Strips one trailing newline from the shared builder itself and returns the rest; the log
     * keeps its content until the next parseLocalVideos.
     */
    public static String popFailureLog() {
        if(failureLog.length()>0 && failureLog.charAt(failureLog.length()-1)=='\n'){
            failureLog.deleteCharAt(failureLog.length()-1);
        }
        return failureLog.toString();
    }

    /**
     * Reuses one Config for every path and appends the video key only for struct version 3 or
     * higher, comma-separated with the final comma removed.
     */
    public static String joinVideoKeys(Collection<String> paths) {
        Config mConfig = new Config();
        StringBuilder sb= new StringBuilder();
        for (String path : paths) {
            NativeFile.getFileByte(path, mConfig);
            if(mConfig.getStructVersion() >=3 ) {
                sb.append(mConfig.getVideoKey());
                sb.append(",");
            }
        }
        if(sb.toString().endsWith(","))
            sb.deleteCharAt(sb.length()-1);
        return sb.toString();
    }

    /**
     * True only when the download directory exists and lists at least one entry, which may be any
     * file or subdirectory.
     */
    public static boolean hasLocalVideos() {
        String[] list = listVideoFiles();
        return list != null && list.length > 0;

    }
}
