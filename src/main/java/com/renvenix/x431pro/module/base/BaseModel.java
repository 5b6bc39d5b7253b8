/*
 * Root of the models; it adds only Serializable with a fixed version id, so every subclass stays
 * serializable.
 */
package com.renvenix.x431pro.module.base;

import java.io.Serializable;

/** Base of the data models: serializable, so they travel in bundles and intents. */
public class BaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
}
