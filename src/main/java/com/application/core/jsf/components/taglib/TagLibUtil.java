package com.application.core.jsf.components.taglib;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * Helpers that the JSP tags use to bind their attributes.
 */
public class TagLibUtil {

	/**
	 * Tells whether the string is a "#{...}" expression.
	 */
	public static boolean isValueReference(String value) {
		return value != null && value.startsWith("#{") && value.endsWith("}");
	}

	/**
	 * Binds the expression to the component's attribute of that name.
	 */
	public static void setValueExpression(FacesContext context, String name, String expression, UIComponent component, Class type) {
		ValueExpression ve = context.getApplication().getExpressionFactory().createValueExpression(context.getELContext(), expression, type);
		component.setValueExpression(name, ve);
	}
}
