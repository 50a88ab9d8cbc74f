/*
 * Empty abstract base that places spring models under AbstractModel without adding any members.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.model.AbstractModel;

public abstract class AbstractSpringModel extends AbstractModel {

}
