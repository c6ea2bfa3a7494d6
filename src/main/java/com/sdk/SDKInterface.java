/*
 * The SDK calls that Unity makes through UnityPlayerCallFunc; the running activity implements them
 * for its channel.
 */
package com.sdk;

/**
 * Every method returns void, so a caller gets nothing back from these calls themselves; any
 * outcome has to come back some other way.
 */
public interface SDKInterface {
    void mGameChannel();

    void mInitSDK();

    void mLogin();

    void mLoginOut();

    /**
     * All fourteen values are Strings, numeric ones such as roleLevel, money and battlepower
     * included, and roleStatus comes first.
     */
    void mSubmitRoleData(String roleStatus, String roleId, String roleName, String roleLevel,
                         String serverId, String serverName, String roleGuildName, String vipLevel,
                         String roleCreateTime, String roleLevelUpTime, String money,
                         String battlepower, String expend1, String expend2);

    /**
     * All fifteen values are Strings, price and coinNumber included, so callers must keep exactly
     * this order because the types cannot tell the arguments apart.
     */
    void mPay(String productName, String productDescription, String categories, String price,
              String productId, String roleId, String roleName, String roleLevel, String serverId,
              String serverName, String coinNumber, String guildName, String callBackUrl,
              String callbackInfo, String guildLevel);

    void mExitGame();

    void mSwitchAccount();

    void mGameCenter();
}
