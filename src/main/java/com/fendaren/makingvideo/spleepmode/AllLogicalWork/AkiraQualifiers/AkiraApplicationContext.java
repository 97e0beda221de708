package com.fendaren.makingvideo.spleepmode.AllLogicalWork.AkiraQualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the application context, as opposed to an activity's.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AkiraApplicationContext {
}
