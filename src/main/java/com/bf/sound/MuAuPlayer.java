/*
 * Plays looping background music through a MediaPlayer and short effects through a SoundPool, both
 * built from raw resources with BFFAActivity.bffa as context. loadMAData must run first: it moves
 * muauStatus from DIS to LOAD, and every start, stop and pause call does nothing until then.
 * disMAData releases both players and returns to DIS, so load and release can be repeated. The
 * MUAU.AU_ constants serve as keys for the SoundPool sound IDs and as indexes into the array of
 * last stream IDs.
 */
package com.bf.sound;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.bf.aaau_qcdzz.BFFAActivity;
import com.bf.aaau_qcdzz.R;

import java.util.HashMap;
import java.util.Map;

////声音控制类
public class MuAuPlayer {
    public final String LOGKEY="MuAuPlayer";
    private int muauStatus=MUAU.DIS;
    /**
     * The constructor reassigns this field, so it always points at the most recently created
     * player.
     */
    public static MuAuPlayer muaup=new MuAuPlayer();

    MediaPlayer mup;//背景音乐播放器
    SoundPool aup;//音效播放器
    HashMap<Integer,Integer> aupm;
    int[] aups;//每个音效最后一次播放的流id
    public MuAuPlayer(){
        muaup=this;
    }
    public void mupStart(){
        if(muauStatus==MUAU.LOAD) {
            if (mup!=null&&mup.isPlaying() == false)
                mup.start();
        }
    }
    public void mupStop(){
        if(muauStatus==MUAU.LOAD) {
            // Paused, not stopped: a stopped player needs prepare before mupStart can start it.
            if (mup!=null&&mup.isPlaying() == true)
                mup.pause();
        }
    }
    public void aupStart(final int auID){
        if(muauStatus==MUAU.LOAD) {
            if (aup!=null) {
                AudioManager aManager = (AudioManager) (BFFAActivity.bffa.getSystemService(BFFAActivity.AUDIO_SERVICE));
                float vNow = aManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                float vMax = aManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                float v = vNow / vMax;
                // Volume follows the music stream setting, so level 6 of 15 gives 0.4 on both
                // channels. The returned stream ID overwrites this effect's previous one, so only
                // its latest play can be paused or stopped. auID must be an AU_ key.
                aups[auID]=aup.play(aupm.get(auID), v, v, 1, 0, 1.0f);
            }
        }
    }
    public void aupStop(final int auID){
        if(muauStatus==MUAU.LOAD){
            if(aup!=null)
                aup.pause(aups[auID]);
        }
    }
    public void aupStopAll(){//停止所有音频播放
        if(muauStatus==MUAU.LOAD) {
            for (Map.Entry<Integer, Integer> entry : aupm.entrySet()) {
                aup.stop(aups[entry.getKey()]);
            }
        }
    }
    public void loadMAData(){//启动加载音频数据
        if(muauStatus==MUAU.DIS){
            mup=MediaPlayer.create(BFFAActivity.bffa,R.raw.mu0);
            mup.setLooping(true);
            aup=new SoundPool(6,AudioManager.STREAM_MUSIC,10);//最多同时播放的音频数量为6个,Stream_music
            aupm=new HashMap<Integer,Integer>();//保存音频的id号
            aupm.put(MUAU.AU_0,aup.load(BFFAActivity.bffa,R.raw.au0,1));
            aupm.put(MUAU.AU_1,aup.load(BFFAActivity.bffa,R.raw.au1,1));
            aupm.put(MUAU.AU_2,aup.load(BFFAActivity.bffa,R.raw.au2,1));
            aupm.put(MUAU.AU_3,aup.load(BFFAActivity.bffa,R.raw.au3,1));
            aupm.put(MUAU.AU_4,aup.load(BFFAActivity.bffa,R.raw.au4,1));
            aupm.put(MUAU.AU_5,aup.load(BFFAActivity.bffa,R.raw.au5,1));
            aupm.put(MUAU.AU_6,aup.load(BFFAActivity.bffa,R.raw.au6,1));
            // There is one slot per loaded effect, indexed by the AU_ values 0 to 6, which fits
            // because the keys run without gaps.
            aups=new int[aupm.size()];
            muauStatus=MUAU.LOAD;
        }
    }
    public void disMAData(){//启动销毁数据
        if(muauStatus==MUAU.LOAD){
            // Playback is halted before release, and the fields are set to null so a later
            // loadMAData can rebuild them.
            mupStop();
            aupStopAll();
            mup.release();
            aup.release();
            mup=null;
            aup=null;
            aups=null;
            aupm.clear();
            aupm=null;
            muauStatus=MUAU.DIS;
        }
    }
}
