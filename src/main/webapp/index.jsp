<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="/WEB-INF/inputTime.tld" prefix="t" %>
<html>
<body>
<f:view>
	<h:form id="form">
		<t:inputTime id="time" value="#{dateTest.time}" />
		<h:commandButton id="add" value="Add" action="#{dateTest.add}" />
		<h:outputText id="shown" value="#{dateTest.time}" />
		<h:selectOneRadio id="choice" value="#{dateTest.value}">
			<f:selectItems value="#{dateTest.nameItems}" />
		</h:selectOneRadio>
		<h:commandButton id="handle" value="Handle" action="#{dateTest.handle}" />
		<h:outputText value="One" rendered="#{dateTest.one}" />
		<h:outputText value="Two" rendered="#{dateTest.two}" />
		<h:outputText value="Three" rendered="#{dateTest.three}" />
	</h:form>
</f:view>
</body>
</html>
