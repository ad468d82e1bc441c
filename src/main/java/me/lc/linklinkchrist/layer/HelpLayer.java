/*
 * Covers the screen with the help image, stretched to Screen_Width by Screen_ActuallyHeight,
 * unlike the game background, which uses Screen_Height.
 */
package me.lc.linklinkchrist.layer;

import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

import me.lc.linklinkchrist.core.GameSystem;

public class HelpLayer extends Layer {
    public HelpLayer(){
        Texture2D tex = GameSystem.helpTex;
        Sprite sp = Sprite.make(tex);
        sp.setAnchorPercent(0f, 0f);
        sp.setPosition(WYPoint.make(0, 0));
        sp.setScaleX(GameSystem.Screen_Width/tex.getWidth());
        sp.setScaleY(GameSystem.Screen_ActuallyHeight/tex.getHeight());
        addChild(sp);
    }

}
