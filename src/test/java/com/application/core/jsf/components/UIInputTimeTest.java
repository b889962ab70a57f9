/*
 * Tests UIInputTime's drop-down rendering, decoding of a partial submit, and state saving, all
 * against one mocked FacesContext. The encode helper records every ResponseWriter call and reduces
 * them to each select's name and selected option. JUnit makes a new test instance per method, so
 * each test gets its own mock and its own stubs.
 */
package com.application.core.jsf.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.el.ValueExpression;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.junit.Test;

public class UIInputTimeTest {
	private final FacesContext context = mock(FacesContext.class);

	@Test
	public void encodesSelectedDropDowns() throws IOException {
		UIInputTime component = new UIInputTime();
		// The same component is encoded three times, so the id, showSecond and value carry over
		// from one assertion to the next.
		component.setId("t");
		// With no value, the drop-downs select 1, 0 and 0.
		assertEquals("t:hour=1 t:minute=0 t:second=0 ", encode(component));
		component.setShowSecond(false);
		assertEquals("t:hour=1 t:minute=0 ", encode(component));
		// Hour 0 selects 24, the same hour, and not the first option.
		component.setValue("0:30:00");
		assertEquals("t:hour=24 t:minute=30 ", encode(component));
	}

	@Test
	public void decodeWithoutSecondsSubmitsThreeParts() {
		UIInputTime component = new UIInputTime();
		component.setId("t");
		// The value has no seconds part. Only the hour is submitted, and the expected "10:5:00"
		// shows that the minute comes from this value and the seconds default to "00".
		component.setValue("9:5");
		ExternalContext external = mock(ExternalContext.class);
		when(context.getExternalContext()).thenReturn(external);
		when(external.getRequestParameterMap()).thenReturn(Collections.singletonMap("t:hour", "10"));
		component.decode(context);
		assertEquals("10:5:00", component.getSubmittedValue());
	}

	@Test
	public void stateKeepsShowSecondAndRendered() {
		// Both components come from inContext so that isRendered on the restored copy can evaluate
		// the expression against the mocked context.
		UIInputTime component = inContext();
		component.setShowSecond(false);
		ValueExpression rendered = mock(ValueExpression.class);
		when(rendered.getValue(any())).thenReturn(true);
		component.setValueExpression("rendered", rendered);
		UIInputTime restored = inContext();
		// The state saved by one instance is restored into a separate one, so only what saveState
		// carries can reach it.
		restored.restoreState(context, component.saveState(context));
		assertFalse(restored.isShowSecond());
		assertTrue(restored.isRendered());
		// The rendered expression is still consulted after the restore.
		when(rendered.getValue(any())).thenReturn(false);
		assertFalse(restored.isRendered());
	}

	/**
	 * Returns a component that evaluates its expressions in the mocked context.
	 */
	private UIInputTime inContext() {
		return new UIInputTime() {
			protected FacesContext getFacesContext() {
				return context;
			}
		};
	}

	/**
	 * Returns each drop-down's name with its selected option, from the writer's calls.
	 */
	private String encode(UIInputTime component) throws IOException {
		final StringBuilder calls = new StringBuilder();
		// The default answer appends each call's arguments, for example writeAttribute("name",
		// "t:hour", null) as "[name, t:hour, null]", and returns null.
		ResponseWriter writer = mock(ResponseWriter.class, call -> {
			calls.append(Arrays.toString(call.getArguments()));
			return null;
		});
		when(context.getResponseWriter()).thenReturn(writer);
		component.encodeBegin(context);
		// The first branch captures a name attribute. The second captures an option value only
		// when a selected attribute is written right after it.
		Matcher matcher = Pattern.compile("\\[name, ([\\w:]+), null\\]|\\[value, (\\d+), null\\]\\[selected").matcher(calls);
		String selected = "";
		while (matcher.find())
			selected += matcher.group(1) != null ? matcher.group(1) + "=" : matcher.group(2) + " ";
		return selected;
	}
}
