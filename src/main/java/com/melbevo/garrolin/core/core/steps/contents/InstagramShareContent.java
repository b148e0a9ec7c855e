/*
 * A share payload that adds no fields, so it maps the same JSON keys as SocialShareContent and
 * differs only in type.
 */
package com.melbevo.garrolin.core.core.steps.contents;

public class InstagramShareContent extends SocialShareContent {
}
