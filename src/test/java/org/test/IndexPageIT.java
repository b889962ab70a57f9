/*
 * Drives the running app's start page over HTTP. Each test opens a new session and loads the page,
 * then posts form fields together with the page's current view state. It reads values back from
 * the returned HTML with regular expressions. The page field holds the latest response, and post,
 * find and selectedTime all read it, so every post depends on a page already being loaded.
 */
package org.test;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/**
 * Uses the start page as a browser would, against the app that the build starts in Jetty.
 */
public class IndexPageIT {
	/**
	 * The port comes from the jetty.port system property. If that is unset, the URL contains
	 * "null".
	 */
	private static final String PAGE = "http://localhost:" + System.getProperty("jetty.port") + "/index.jsf";

	private String page;

	@Before
	public void openInNewSession() throws IOException {
		// A new default CookieManager keeps the session cookie across connections within one test
		// and drops it between tests.
		CookieHandler.setDefault(new CookieManager());
		page = read(new URL(PAGE).openConnection());
	}

	@Test
	public void showsBeanTimeAsSelectedOptions() {
		assertEquals("18 16 45", selectedTime());
	}

	@Test
	public void addSetsBeanTime() throws IOException {
		post("form:time:hour=9", "form:time:minute=5", "form:time:second=7", "form:add=Add");
		assertEquals("9:5:7", find("<span id=\"form:shown\">(.*?)</span>"));
		assertEquals("9 5 7", selectedTime());
		// Without a second in the post, the bean's seconds stay.
		post("form:time:hour=10", "form:time:minute=6", "form:add=Add");
		assertEquals("10:6:7", find("<span id=\"form:shown\">(.*?)</span>"));
	}

	@Test
	public void handleShowsOnlyTheChosenOne() throws IOException {
		post("form:choice=1", "form:handle=Handle");
		assertEquals("Two", find("value=\"Handle\" />(.*?)<input"));
		post("form:choice=2", "form:handle=Handle");
		assertEquals("Three", find("value=\"Handle\" />(.*?)<input"));
	}

	private String selectedTime() {
		String selected = "";
		for (String part : new String[] { "hour", "minute", "second" })
			selected += " " + find("name=\"form:time:" + part + "\">(?:<option value=\"\\d+\">\\d+</option>)*<option value=\"(\\d+)\" selected");
		return selected.trim();
	}

	private void post(String... parameters) throws IOException {
		// Only the view state is URL-encoded. The other parameters are appended as given, so they
		// must already be safe in a form body.
		String body = "form=form&javax.faces.ViewState=" + URLEncoder.encode(find("ViewState\" value=\"(.*?)\""), "UTF-8");
		for (String parameter : parameters)
			body += "&" + parameter;
		HttpURLConnection connection = (HttpURLConnection) new URL(PAGE).openConnection();
		// Enabling output turns the request into a POST that carries the form body.
		connection.setDoOutput(true);
		connection.getOutputStream().write(body.getBytes("UTF-8"));
		page = read(connection);
	}

	private String find(String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(page);
		return matcher.find() ? matcher.group(1) : null;
	}

	private static String read(URLConnection connection) throws IOException {
		Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8");
		try {
			// The "\A" delimiter makes the whole response a single token.
			return scanner.useDelimiter("\\A").next();
		} finally {
			scanner.close();
		}
	}
}
