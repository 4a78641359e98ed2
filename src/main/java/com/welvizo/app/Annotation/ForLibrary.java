/*
 * Runtime-visible injection qualifier, used to pick one binding among several of one type.
 */
package com.welvizo.app.Annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForLibrary {
}
