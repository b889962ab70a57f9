/*
 * A JSF input component that shows a colon-separated time value as a one-row table of select lists
 * for hour, minute and, when showSecond is set, second, and rebuilds the value from them on
 * postback. encodeBegin splits the current value with getTime and writes one select per part
 * through displaySelectFromCalendar. Each select is named with getFieldKey, which decode then uses
 * to look the parts up in the request parameters. decode starts from the same split value,
 * overwrites each part that was submitted, and joins the parts with colons as the submitted value.
 * saveState and restoreState carry showSecond and the rendered flag next to the superclass state
 * in a fixed three-slot array.
 */
package com.application.core.jsf.components;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class UIInputTime extends UIInput {
	public static final String COMPONENT_TYPE = "UIinputTime";
	public static final String COMPONENT_FAMILY = "UIinputTime";

	/**
	 * Suffix of the request parameter name that carries the hour part.
	 */
	protected static final String HOUR_KEY = "hour";

	/**
	 * Suffix of the request parameter name that carries the minute part.
	 */
	protected static final String MINUTE_KEY = "minute";
	protected static final String SECOND_KEY = "second";

	/**
	 * Defaults to true. When false, no second select is written, so decode keeps the model's
	 * seconds part, which is "00" for a two-part value.
	 */
	private boolean showSecond = true;
	
	public UIInputTime() {
		// A null renderer type makes the component encode and decode itself instead of delegating
		// to a renderer.
		setRendererType(null);
	}

	public String getFamily() {
		return "javax.faces.Input";
	}

	public void encodeBegin(FacesContext context) throws IOException {
		if (!isRendered())
			return;
		ResponseWriter writer = context.getResponseWriter();
		writer.startElement("table", this);
		writer.startElement("tr", this);
		// getTime pads a two-part value to three parts, so time[2] exists even when seconds were
		// never stored.
		String time[] = getTime();
		displaySelectFromCalendar(HOUR_KEY, time[0], context, writer);
		displaySelectFromCalendar(MINUTE_KEY, time[1], context, writer);
		if (showSecond)
			displaySelectFromCalendar(SECOND_KEY, time[2], context, writer);
		writer.endElement("tr");
		writer.endElement("table");
	}

	/**
	 * The option value and its text are the same plain int, so a submitted part comes back without
	 * leading zeros, e.g. 5 rather than "05".
	 */
	protected void displayOption(int text, boolean selected, ResponseWriter writer) throws IOException {
		writer.startElement("option", this);
		writer.writeAttribute("value", text, null);
		if (selected)
			writer.writeAttribute("selected", "true", null);
		writer.writeText(text, null);
		writer.endElement("option");
	}

	private void displaySelectFromCalendar(String key, String currentFieldValue, FacesContext context, ResponseWriter writer)
	    throws IOException {
		System.out.println("~~~~~~~~~~~~~ Current Value     " + currentFieldValue);
		writer.startElement("td", this);
		writer.startElement("select", this);
		// This name must equal the key decode builds with getFieldKey, or the submitted part is
		// not found.
		writer.writeAttribute("name", getFieldKey(context, key), null);

		// options
		if (key.equals(HOUR_KEY)) {
			// Hours run 1 to 24, so hour 0 selects 24, the same hour. Each part must parse as an int;
			// "01" parses to 1 and selects hour 1.
			for (int i = 1; i <= 24; i++)
				displayOption(i, (i % 24 == Integer.parseInt(currentFieldValue) % 24), writer);
		} else if (key.equals(MINUTE_KEY)) {
			// Minutes are compared as ints, so a stored "05" selects option 5.
			for (int i = 0; i < 60; i++)
				displayOption(i, (i == Integer.parseInt(currentFieldValue)), writer);
		} else if (key.equals(SECOND_KEY)) {
			for (int i = 0; i < 60; i++)
				displayOption(i, (i == Integer.parseInt(currentFieldValue)), writer);
		}

		writer.endElement("select");
		writer.endElement("td");
	}

	/**
	 * Parts missing from the request keep their model value. For example, value "18:16:45" with
	 * hour 9 and minute 30 submitted and no second select gives "9:30:45".
	 */
	public void decode(FacesContext context) {
		String time[] = getTime();
		Map<String, String> parametersMap = context.getExternalContext().getRequestParameterMap();
		String hourKey = getFieldKey(context, HOUR_KEY);
		String minuteKey = getFieldKey(context, MINUTE_KEY);
		String secondKey = getFieldKey(context, SECOND_KEY);

		System.out.println(hourKey + "   " + minuteKey + "        " + secondKey);
		System.out.println("-----------> Decode" + parametersMap);
		if (parametersMap.containsKey(hourKey)) {
			time[0] = parametersMap.get(hourKey);
			System.out.println("$$$$$$$$    " + time[0]);
		}
		if (parametersMap.containsKey(minuteKey)) {
			time[1] = parametersMap.get(minuteKey);
			System.out.println("$$$$$$$$    " + time[1]);
		}
		if (parametersMap.containsKey(secondKey)) {
			time[2] = parametersMap.get(secondKey);
			System.out.println("$$$$$$$$    " + time[2]);
		}

		System.out.println("Submitted Value ==========>    " + time[0] + ":" + time[1] + ":" + time[2]);
		// The joined string becomes the submitted value and then goes through the usual UIInput
		// conversion and validation before it reaches the model.
		setSubmittedValue(time[0] + ":" + time[1] + ":" + time[2]);
	}

	protected String getFieldKey(FacesContext context, String suffix) {
		// For a client id "form:time", the hour suffix gives "form:time:hour".
		return getClientId(context) + ':' + suffix;
	}

	@Override
	public Object saveState(FacesContext context) {
		// The slot order here must match the order restoreState reads back.
		Object values[] = new Object[3];
		values[0] = super.saveState(context);
		values[1] = showSecond;
		// isRendered evaluates a rendered expression if one is set, so the stored flag is its
		// value at save time.
		values[2] = isRendered();
		return values;
	}

	@Override
	public void restoreState(FacesContext context, Object state) {
		Object values[] = (Object[]) state;
		super.restoreState(context, values[0]);
		showSecond = (Boolean) values[1];
		// A rendered expression, restored with the superclass state, stays in charge.
		if (getValueExpression("rendered") == null)
			setRendered((Boolean) values[2]);
	}

	@Override
	public void setRendered(boolean rendered) {
		System.out.println("SETTING RENDEREDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD         " + rendered);
		super.setRendered(rendered);
	}

	/*
	 * model
	 */
	public String[] getTime() {
		System.out.println("-------------->        " + getValue());
		if (getValue() != null) {
			// "18:16:45" splits to {"18", "16", "45"}. "9:5" has no seconds part and gets "00".
			String s[] = getValue().toString().trim().split(":");
			return s.length == 2 ? new String[] { s[0], s[1], "00" } : s;
		} else {
			// With no value, the selects show hour 1, minute 0 and second 0.
			return new String[] { "01", "00", "00" };
		}
	}

	public void setTime(String time) {
		System.out.println("setTime %%%%%%%%%%%%    " + time);
		// The string becomes the component's value, which getTime reads back and splits.
		setValue(time);
	}

	public boolean isShowSecond() {
		return showSecond;
	}

	public void setShowSecond(boolean showSecond) {
		this.showSecond = showSecond;
	}
}
