/*
 * Only names platforms; setDisplayList ignores them.
 */
package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK (not served): the platforms a share panel may list.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA, QQ, QZONE
}
