package com.fendaren.makingvideo.spleepmode.AllLogicalWork.AkiraScopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per AkiraGlobalInterfaceCompo, which App builds once per process.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AkiraGlobalInterfaceScop {
}
