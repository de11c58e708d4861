/*
 * Qualifier kept at runtime, so two bindings of the same type can be told apart by marking one
 * with StrategyUrl.
 */
package cn.calterio.driver.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface StrategyUrl {
}
