/*
 * A JSP tag handler that creates UIInputTime components with no renderer and copies its attributes
 * onto them in setProperties. For rendered, showSecond and value, an attribute that TagLibUtil
 * sees as a value reference becomes a value expression on the component, and any other value is
 * set directly. immediate is always set directly. release clears the stored attributes between
 * uses of the handler.
 */
package com.application.core.jsf.components.taglib;

import com.application.core.jsf.components.UIInputTime;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;

public class InputTimeTag extends UIComponentELTag {

	private String value;

	/**
	 * The attribute fields are nullable so that an attribute left off the tag leaves the
	 * component's own default in place.
	 */
	private Boolean showSecond;

	private Boolean rendered;

	private Boolean immediate;

	/** {@inheritDoc} */
	public String getComponentType() {
		return UIInputTime.COMPONENT_TYPE;
	}

	/** {@inheritDoc} */
	public String getRendererType() {
		return null;
	}

	public void setRendered(Boolean rendered) {
		System.out.println("INPUT TIME TAG >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>      " + rendered);
		this.rendered = rendered;
	}

	/** {@inheritDoc} */
	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		UIInputTime uiTime = (UIInputTime) component;
		if (rendered != null) {
			System.out.println("Rendered ========= " + rendered);
			// rendered is a Boolean, so the reference check runs on its text form.
			if (TagLibUtil.isValueReference(rendered.toString())) {
				TagLibUtil.setValueExpression(getFacesContext(), "rendered", rendered.toString(), uiTime, Boolean.class);
			} else {
				uiTime.setRendered(rendered);
			}
		}
		if (showSecond != null) {
			System.out.println("Rendered ========= " + showSecond);
			if (TagLibUtil.isValueReference(showSecond.toString())) {
				TagLibUtil.setValueExpression(getFacesContext(), "showSecond", showSecond.toString(), uiTime, Boolean.class);
			} else {
				uiTime.setShowSecond(showSecond);
			}
		}
		if (value != null) {
			System.out.println("enthano entho " + value);
			if (TagLibUtil.isValueReference(value)) {
				// The expression is typed String because getTime splits the value's string form on
				// colons.
				TagLibUtil.setValueExpression(getFacesContext(), "value", value, uiTime, String.class);
			} else {
				uiTime.setValue(value);
			}
		}
		// immediate has no expression branch and is copied as a plain flag.
		if (immediate != null)
			uiTime.setImmediate(immediate);
	}

	/** {@inheritDoc} */
	@Override
	public void release() {
		super.release();
		// Resets these attributes so that a reused handler does not carry them into its next tag.
		showSecond = null;
		value = null;
		immediate = null;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Boolean getImmediate() {
		return immediate;
	}

	public void setImmediate(Boolean immediate) {
		this.immediate = immediate;
	}

	public Boolean getShowSecond() {
		return showSecond;
	}

	public void setShowSecond(Boolean showSecond) {
		this.showSecond = showSecond;
	}

}
