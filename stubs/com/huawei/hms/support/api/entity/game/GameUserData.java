// Stand-in for the HMS game service's signed-in player (see HMSAgent).
package com.huawei.hms.support.api.entity.game;

/**
 * Only four fields; HMS's GameUserData also carries auth sign and timestamp.
 */
public class GameUserData {
    private String playerId;
    private String displayName;
    private Integer isAuth;
    private Integer playerLevel;

    public GameUserData(String playerId, String displayName, Integer isAuth, Integer playerLevel) {
        this.playerId = playerId;
        this.displayName = displayName;
        this.isAuth = isAuth;
        this.playerLevel = playerLevel;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getIsAuth() {
        return isAuth;
    }

    public Integer getPlayerLevel() {
        return playerLevel;
    }
}
