/*
 * Fills the game screen with one background sprite, anchored at its (0,0) corner on the origin and
 * stretched separately on each axis so the texture covers exactly Screen_Width by Screen_Height.
 */
package me.lc.linklinkchrist.layer;

import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

import me.lc.linklinkchrist.core.GameSystem;

public class GameBGLayer extends Layer {
    public GameBGLayer() {
        Texture2D tex = GameSystem.gameBackgroundTex;
        Sprite sp = Sprite.make(tex);
        sp.setAnchorPercent(0f, 0f);
        sp.setPosition(WYPoint.make(0, 0));
        sp.setScaleX(GameSystem.Screen_Width/tex.getWidth());
        sp.setScaleY(GameSystem.Screen_Height/tex.getHeight());
        addChild(sp);

    }
}
