package com.application.core.jsf.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.junit.Test;

public class UIInputTimeTest {
	private final FacesContext context = mock(FacesContext.class);

	@Test
	public void encodesSelectedDropDowns() throws IOException {
		UIInputTime component = new UIInputTime();
		component.setId("t");
		// With no value, the drop-downs select 1, 0 and 0.
		assertEquals("t:hour=1 t:minute=0 t:second=0 ", encode(component));
		component.setShowSecond(false);
		assertEquals("t:hour=1 t:minute=0 ", encode(component));
	}

	@Test
	public void stateKeepsShowSecondAndRendered() {
		UIInputTime component = new UIInputTime();
		component.setShowSecond(false);
		UIInputTime restored = new UIInputTime();
		restored.restoreState(context, component.saveState(context));
		assertFalse(restored.isShowSecond());
		assertTrue(restored.isRendered());
	}

	/**
	 * Returns each drop-down's name with its selected option, from the writer's calls.
	 */
	private String encode(UIInputTime component) throws IOException {
		final StringBuilder calls = new StringBuilder();
		ResponseWriter writer = mock(ResponseWriter.class, call -> {
			calls.append(Arrays.toString(call.getArguments()));
			return null;
		});
		when(context.getResponseWriter()).thenReturn(writer);
		component.encodeBegin(context);
		Matcher matcher = Pattern.compile("\\[name, ([\\w:]+), null\\]|\\[value, (\\d+), null\\]\\[selected").matcher(calls);
		String selected = "";
		while (matcher.find())
			selected += matcher.group(1) != null ? matcher.group(1) + "=" : matcher.group(2) + " ";
		return selected;
	}
}
