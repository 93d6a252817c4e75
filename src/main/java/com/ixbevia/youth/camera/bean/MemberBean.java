package com.ixbevia.youth.camera.bean;

/** The membership of the signed-in user: level 2 runs until expireTime, level 3 is forever. */
public class MemberBean {

    private int level;
    private String expireTime;

    public int getLevel() {
        return level;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
