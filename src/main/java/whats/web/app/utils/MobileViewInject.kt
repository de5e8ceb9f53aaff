/*
 * Holds a JavaScript string that turns a two-pane chat page into a single narrow column when it is
 * evaluated in a web view. The script picks a chat-list root and a chat-details root, shows only
 * the list, switches to details when a chat item is clicked, and adds a back image to the details
 * header that switches back to the list. It depends on the page's exact class names and
 * aria-label, and it runs once per evaluation, with initView called last. If the element labelled
 * "Chat list" is absent, the script throws before initView runs.
 */
package whats.web.app.utils

/**
 * Chat items are matched by an exact class attribute value, so an element with any extra class is
 * skipped. createChatDetailsButton is a function declaration, so it can be called even though it
 * appears after its caller. The details header must exist inside the details root when a chat is
 * clicked, or the lookup on it throws.
 */
object MobileViewInject {
    /**
     * Index 1 is used for both roots, so each selector must match at least two elements; with only
     * one match the root stays undefined. Important values go through setProperty with its
     * priority argument, since "!important" inside a value is not valid CSS. In the Kotlin
     * literal, the template placeholder's dollar sign is escaped so that JavaScript, not Kotlin,
     * interpolates it. Click handlers are attached once, so chat items added later get no
     * handler; the header gets one back button however often a chat is tapped.
     */
    val injectMobileView = "         console.log('injected');\n" +
            "\n" +
            "var leftChat = document.querySelectorAll('div._aigw');\n" +
            "var rightChatRoot = document.querySelectorAll('div._aigz');\n" +
            "var leftMainRoot;\n" +
            "var rightMainRoot;\n" +
            "\n" +
            "if (leftChat.length > 0) {\n" +
            "    // Skip first\n" +
            "    var chatArea = leftChat[1];\n" +
            "    leftMainRoot = chatArea;\n" +
            "}\n" +
            "\n" +
            "if (rightChatRoot.length > 0) {\n" +
            "    // Skip first\n" +
            "    var chatDetailsRoot = rightChatRoot[1];\n" +
            "    rightMainRoot = chatDetailsRoot;\n" +
            "}\n" +
            "\n" +
            "function initView() {\n" +
            "    console.log('initview now');\n" +
            "    var maxWidth = '400px';\n" +
            "    \n" +
            "    if (window.matchMedia('(max-width: 900px)').matches) {\n" +
            "        maxWidth = '400px'; // Apply styles for max-width 900px\n" +
            "    }\n" +
            "\n" +
            "    // Apply styles to the element\n" +
            "    leftMainRoot.style.flex = '0 0 100%';\n" +
            "    leftMainRoot.style.setProperty('max-width', maxWidth, 'important');\n" +
            "    leftMainRoot.style.setProperty('display', 'block', 'important');\n" +
            "    rightMainRoot.style.setProperty('display', 'none', 'important');\n" +
            "    \n" +
            "    // Apply styles to the app\n" +
            "    var app = document.getElementById('app');\n" +
            "    app.style.setProperty('max-width', '400px', 'important');\n" +
            "    var appDivOne = app.getElementsByClassName('app-wrapper-web')[0];\n" +
            "    appDivOne.style.setProperty('max-width', '400px', 'important');\n" +
            "    appDivOne.style.overflow = 'hidden';\n" +
            "}\n" +
            "\n" +
            "function viewChatDetails() {\n" +
            "    console.log('chatdetails');\n" +
            "    rightMainRoot.style.setProperty('display', 'flex', 'important');\n" +
            "    rightMainRoot.style.flex = '0 0 100%';\n" +
            "    rightMainRoot.style.setProperty('max-width', '400px', 'important');\n" +
            "    rightMainRoot.style.flexDirection = 'column';\n" +
            "    leftMainRoot.style.setProperty('display', 'none', 'important');\n" +
            "}\n" +
            "\n" +
            "function viewChatList() {\n" +
            "    console.log('viewChatList');\n" +
            "    leftMainRoot.style.display = 'flex';\n" +
            "    leftMainRoot.style.flex = '0 0 80%';\n" +
            "    leftMainRoot.style.maxWidth = '100%';\n" +
            "    leftMainRoot.style.overflow = 'hidden';\n" +
            "    leftMainRoot.style.flexDirection = 'column';\n" +
            "    leftMainRoot.style.flexGrow = '1';\n" +
            "    rightMainRoot.style.setProperty('display', 'none', 'important');\n" +
            "}\n" +
            "\n" +
            "function handleChatItemClick() {\n" +
            "    console.log('robin'); // Log \"robin\"\n" +
            "    viewChatDetails();\n" +
            "    createChatDetailsButton(); // Assuming this function exists\n" +
            "}\n" +
            "\n" +
            "var areaChat = document.querySelector('div[aria-label=\"Chat list\"]');\n" +
            "var chatItems = areaChat.querySelectorAll('div[class=\"x1n2onr6\"]');\n" +
            "\n" +
            "for (const chatItem of chatItems) {\n" +
            "    console.log(chatItem); // Example: Log the element to the console\n" +
            "    chatItem.onclick = handleChatItemClick;\n" +
            "}\n" +
            "\n" +
            "function createChatDetailsButton() {\n" +
            "    var chatHeader = rightMainRoot.querySelector('header[class=\"_amid\"]');\n" +
            "    if (chatHeader.querySelector('#backImg')) return;\n" +
            "    var imgDiv = document.createElement('div');\n" +
            "    imgDiv.id = 'backImg';\n" +
            "    imgDiv.style.display = 'flex';\n" +
            "    imgDiv.style.width = '50px';\n" +
            "    imgDiv.style.height = '50px';\n" +
            "    imgDiv.style.margin = '16px';\n" +
            "    \n" +
            "    var backIcon = document.createElement('img');\n" +
            "    var svgIcon = `\n" +
            "        <svg xmlns=\"http://www.w3.org/2000/svg\" width=\"16\" height=\"16\" viewBox=\"0 0 16 16\">\n" +
            "            <path fill=\"white\" d=\"M11.707 2.293a1 1 0 0 1 1.414 1.414L8.414 8l4.707 4.293a1 1 0 1 1-1.414 1.414l-5-5a1 1 0 0 1 0-1.414l5-5a1 1 0 0 1 0 1.414z\"/>\n" +
            "        </svg>`;\n" +
            "    backIcon.src = `data:image/svg+xml,\${encodeURIComponent(svgIcon)}`;\n" +
            "    backIcon.onclick = viewChatList;\n" +
            "    \n" +
            "    imgDiv.appendChild(backIcon);\n" +
            "    chatHeader.insertBefore(imgDiv, chatHeader.firstChild);\n" +
            "}\n" +
            "\n" +
            "initView();\n" +
            "\n"
}
