/*
 * Inherits all the social-share keys and getters and adds nothing of its own.
 */
package com.melbevo.garrolin.core.core.steps.contents;

public class TwShareContent extends SocialShareContent {

}
