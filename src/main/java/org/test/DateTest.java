/*
 * A backing bean for a test page that binds a time string, starting as "18:16:45", to the time
 * input. add prints the time and returns an outcome string. handle maps the int value to exactly
 * one of three flags, and getNameItems supplies the options for choosing that value.
 */
package org.test;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

public class DateTest {
	private String time = "18:16:45";
	private boolean one;
	private boolean two;
	private boolean three;

	private int value;

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}

	public String add() {
		System.out.println("-----------> 1234   " + getTime().toString());
		return "OK";
	}

	public void handle() {
		// A value outside 0 to 2 leaves all three flags as they were.
		if (value == 0) {
			one = true;
			two = false;
			three = false;
		} else if (value == 1) {
			one = false;
			two = true;
			three = false;
		} else if (value == 2) {
			one = false;
			two = false;
			three = true;
		}
		System.out.println(one + "          " + two + "          " + three);
	}

	public List<SelectItem> getNameItems() {
		List<SelectItem> items = new ArrayList<SelectItem>(1);
		// The item values "0", "1" and "2" line up with the cases that handle checks.
		items.add(new SelectItem("0", "One"));
		items.add(new SelectItem("1", "Two"));
		items.add(new SelectItem("2", "Three"));
		return items;
	}

	public boolean isOne() {
		return one;
	}

	public void setOne(boolean one) {
		this.one = one;
	}

	public boolean isTwo() {
		return two;
	}

	public void setTwo(boolean two) {
		this.two = two;
	}

	public boolean isThree() {
		return three;
	}

	public void setThree(boolean three) {
		this.three = three;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
