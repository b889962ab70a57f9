/*
 * Checks that InputTimeTag.setProperties copies literal value, showSecond, rendered and immediate
 * attributes onto a new UIInputTime. Each setter gets a plain value, not a "#{...}" expression.
 */
package com.application.core.jsf.components.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.application.core.jsf.components.UIInputTime;

public class InputTimeTagTest {

	@Test
	public void setPropertiesCopiesLiteralAttributes() {
		InputTimeTag tag = new InputTimeTag();
		tag.setValue("10:20:30");
		tag.setShowSecond(false);
		tag.setRendered(false);
		tag.setImmediate(true);
		UIInputTime component = new UIInputTime();
		tag.setProperties(component);
		assertEquals("10:20:30", component.getValue());
		assertFalse(component.isShowSecond());
		assertFalse(component.isRendered());
		assertTrue(component.isImmediate());
	}
}
