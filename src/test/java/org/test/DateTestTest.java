/*
 * Checks that DateTest.handle with value 3 keeps the flags that value 1 set, leaving only two
 * true.
 */
package org.test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateTestTest {

	@Test
	public void handleOutsideTheChoicesKeepsTheFlags() {
		DateTest bean = new DateTest();
		bean.setValue(1);
		bean.handle();
		bean.setValue(3);
		bean.handle();
		assertFalse(bean.isOne());
		assertTrue(bean.isTwo());
		assertFalse(bean.isThree());
	}
}
