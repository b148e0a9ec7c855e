// Stand-in for the Facebook SDK: base of shareable content.
package com.facebook.share.model;

public abstract class ShareContent {
}
