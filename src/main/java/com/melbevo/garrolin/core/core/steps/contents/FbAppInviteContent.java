/*
 * Reuses the social-share content shape and adds no fields or behaviour.
 */
package com.melbevo.garrolin.core.core.steps.contents;

public class FbAppInviteContent extends SocialShareContent {
}
