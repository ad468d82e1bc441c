package me.lc.linklinkchrist.core;

/**
 * 移动方向（核心程序变量值）
 */
public enum GameArrangeType
{
    /**
     * Passed as GameManager.ArrangeType to NodeMoveHelper.moveNode.
     */
    Normal,Left,Right,Top,Bottom,LeftRight,TopBottom
}
