/*
 * Draws the full-screen main-menu background and an audio toggle made of two buttons stacked at
 * the same spot. Only one of them is visible at a time. Clicking the visible one swaps the two,
 * starts or stops background music, and saves the new state through StageManager, where 1 means
 * sound on.
 */
package me.lc.linklinkchrist.layer;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

import me.lc.linklinkchrist.R;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.core.StageManager;
import me.lc.linklinkchrist.util.AudioHelper;

public class MainMenuBGLayer extends Layer {
    Button audioOnButton ,audioOffButton;
    public MainMenuBGLayer(){
        Texture2D tex = GameSystem.mainMenuBgTex;
        Sprite sp = Sprite.make(tex);
        sp.setAnchorPercent(0f, 0f);
        sp.setPosition(WYPoint.make(0, 0));
        sp.setScaleX(GameSystem.Screen_Width/tex.getWidth());
        sp.setScaleY(GameSystem.Screen_ActuallyHeight/tex.getHeight());
        addChild(sp);
        initAudioControl();
    }

    /**
     * Both buttons share one position at 5% of the width and 4.375% of the actual height; on a
     * 480x800 screen that is (24, 35).
     */
    private void initAudioControl(){
        float x =  GameSystem.Screen_Width * 0.05f , y = GameSystem.Screen_ActuallyHeight * 0.04375f ;
        // Button.make binds the click to a method by its name string, so renaming onAudioOnClick
        // or onAudioOffClick silently breaks the button.
        audioOnButton = Button.make( R.drawable.audio_on,R.drawable.audio_on, this, "onAudioOnClick");
        audioOnButton.setAnchorPercent(0f,0f);
        audioOnButton.setPosition(x,y);
        addChild(audioOnButton);
        audioOffButton = Button.make(R.drawable.audio_off,R.drawable.audio_off, this, "onAudioOffClick");
        audioOffButton.setAnchorPercent(0f,0f);
        audioOffButton.setPosition(x,y);
        addChild(audioOffButton);
        // The saved flag decides the starting state; music starts here only when it is 1, and any
        // other value counts as off.
        if(StageManager.instance.isAudioOn == 1){
            audioOffButton.setVisible(false);
            AudioHelper.playBackgoundMusic();
        }else{
            audioOnButton.setVisible(false);
        }
    }

    /**
     * The "on" icon is the one visible while sound is on, so clicking it turns sound off and
     * stores 0.
     */
    public void onAudioOnClick(){
        AudioHelper.stopBackgoundMusic();
        audioOffButton.setVisible(true);
        audioOnButton.setVisible(false);
        StageManager.instance.isAudioOn = 0;
        StageManager.instance.saveIsAudioOn();
    }
    /**
     * The mirror of onAudioOnClick: it restarts the music, shows the "on" icon and stores 1.
     */
    public void onAudioOffClick(){
        AudioHelper.playBackgoundMusic();
        audioOffButton.setVisible(false);
        audioOnButton.setVisible(true);
        StageManager.instance.isAudioOn = 1;
        StageManager.instance.saveIsAudioOn();
    }
}
