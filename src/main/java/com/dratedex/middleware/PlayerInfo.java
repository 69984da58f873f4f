package com.dratedex.middleware;

/**
 * 角色数据，由游戏传给用户插件
 */
public class PlayerInfo {
}
