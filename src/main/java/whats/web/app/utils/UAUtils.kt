/*
 * Supplies desktop user-agent strings and builds JavaScript source that a host evaluates inside a
 * web chat page to fit its desktop layout onto a narrow screen; each method only returns text and
 * nothing here runs it. getInjectCssMobileView produces the main script, which finds the chat list
 * and chat detail panes, shows one at a time at width w, and swaps them from click handlers,
 * reporting events through the page object named by mJavaObj. injectProfileScript replaces three
 * of that script's functions and reads its globals, so it must run after it in the same page.
 * injectHeader and hideDownloadBanner hide one bottom element.
 */
package whats.web.app.utils

/**
 * Holds nothing but a companion object, so callers read the strings and call the builders as
 * UAUtils.macosChrome or UAUtils.getInjectCssMobileView(...) without creating an instance; an
 * instance would carry no state of its own.
 */
class UAUtils {
    /**
     * Every field here is one process-wide value: the val strings never change, while userAgent
     * and mJavaObj are var, so a write from any caller is seen by every later reader, and every
     * script built after the write embeds the new value while strings built before it keep the old
     * one.
     */
    companion object {
        /**
         * Fixed desktop user-agent string that reports an Intel macOS machine, with the OS version
         * written with underscores as user-agent strings do. No method in this class reads it;
         * callers outside use it directly.
         */
        val macosChrome =
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 14_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36"

        /**
         * Fixed user-agent string exposed for callers outside this class; no method here reads it,
         * so whatever the page does with it depends only on where a caller applies it.
         */
        val linuxUA =
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 14_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36"

        /**
         * Fixed user-agent string reporting a 64-bit Windows desktop; it carries the same engine
         * tokens as the other strings plus a trailing Edg/ token, so a server that checks for that
         * token can treat it as a different browser from the others.
         */
        val edgeWindowUA =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36 Edg/126.0.2592.87"

        /**
         * Mutable user-agent value, defaulting to a string that reports X11 Linux x86_64. Because
         * it sits in the companion, assigning it from anywhere replaces the value for every reader
         * in the process. It is a plain field behind Kotlin's generated accessors, not volatile
         * and not locked, so a write on one thread and a read on another get no ordering beyond
         * what the JVM gives an ordinary static field.
         */
        var userAgent =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36"

        /**
         * Name of the page-global object the scripts call back into: the main script emits
         * mJavaObj.onChatClick() each time a chat is opened and onGetLog(...) when the profile
         * panel opens or closes, and injectProfileScript adds onProfileDetailsOpen(profile). The
         * name is pasted in as raw source text, so it must be a valid JavaScript identifier, and
         * an object with those methods must already exist under that name in the page. Otherwise
         * each call throws and the rest of that handler does not run; in viewChatDetails the call
         * comes first, so the pane switch would then not happen.
         */
        var mJavaObj = "mJavaObj"


        /**
         * Returns exactly the script from hideDownloadBanner, building a new string on each call;
         * a caller using this name gets only the banner-hiding step and none of the layout changes
         * from getInjectCssMobileView. That script declares d with var at top level, so evaluating
         * it in the page's global scope sets a global d, which is separate from the local d inside
         * the main script's hideBottom.
         */
        fun injectHeader(): String {
             // Delegating instead of copying keeps a single Kotlin source for this script, so an
             // edit to hideDownloadBanner reaches callers of both names.
             return hideDownloadBanner()
        }


        // Script that squeezes the web chat layout into a single column of width w.
        fun getInjectCssMobileView(w: Int, backBtnColor: String): String {
            // The string is trimIndent-ed, so the page receives it without the Kotlin source
            // indentation.
            return """
                                var sideHeader = false;
                                var pdiv = document.querySelector('div[class="two _aigs"]');
                                var header = pdiv.querySelectorAll('header');
                                      if (header.length > 0) {
                                          var firstheader = header[0];
                                          var listcls = firstheader.classList;
                                          if (listcls.contains('xbyj736')) {
                                              console.log("sideheader found");
                                              sideHeader = true;
                                              firstheader.style='max-width:40px!important';
                                              
                                          } else {
                                              sideHeader = false;
                                              console.log("topbar found");
                                          }
                                      }
                                console.log('injection script$w' );
                                console.log(sideHeader );
                                var leftChat = document.querySelectorAll('div._aigw');
                                var rightChatRoot = document.querySelectorAll('div._aigz');
                                var endLayout = document.querySelector('div[class="_aigv _aig-"]');
                                let leftMainRoot;
                                let rightMainRoot;
                                if (leftChat.length > 0) {
                                    var chatArea = leftChat[1];
                                    leftMainRoot = chatArea;
                                }
                                if (rightChatRoot.length > 0) {
                                    var chatDetailsRoot = rightChatRoot[1];
                                    rightMainRoot = chatDetailsRoot;
                                }
                                function getDevicePixels() {
                                    var dpr = window.devicePixelRatio;
                                    var width = window.innerWidth * dpr;
                                    var height = window.innerHeight * dpr;
                                    
                                    console.log('Device pixel ratio: ' + dpr);
                                    console.log('Viewport width: ' + window.innerWidth + ' CSS pixels');
                                    console.log('Viewport height: ' + window.innerHeight + ' CSS pixels');
                                    console.log('Actual width: ' + width + ' device pixels');
                                    console.log('Actual height: ' + height + ' device pixels');
                                    
                               }
                                function initView() {
                                    var maxWidth = '100%';
                                    if (window.matchMedia('(max-width: 900px)').matches) {
                                        maxWidth = '100%';
                                    }
                                    leftMainRoot.style = 'max-width:${w}px!important;display:flex!important;flex:0 0 100%;overflow:hidden;';
                              
                                    if(sideHeader)
                                     {
                                     leftMainRoot.style = 'max-width:${w - 20}px!important;display:flex!important;flex:0 0 100%;overflow:hidden;';
                                        }
                                    rightMainRoot.style.setProperty('display', 'none', 'important');
                                    var app = document.getElementById('app');
                                    app.style = 'max-width:${w}px!important;';
                                    var app_div_one = app.getElementsByClassName('app-wrapper-web');
                                    var app_div_one_style = app_div_one[0];
                                    app_div_one_style.style = 'max-width:${w}px!important;overflow:hidden';
                                }
                               function viewChatDetails() {
                                console.log('chatdetails');
                                $mJavaObj.onChatClick();
                                
                                leftMainRoot.style = 'display:none!important';
                               
                                 if(sideHeader){
                                   rightMainRoot.style ='display:flex!important;flex:0 0 100%;max-width:${w - 20}px!important;flex-direction:column;';
                                 } else{
                                    rightMainRoot.style ='display:flex!important;flex:0 0 100%;max-width:${w}px!important;flex-direction:column;';
                                 }
                                fixEndLayout();
                                
                               
                            }
                                function viewChatList() {
                              
                               if(sideHeader){
                               console.log('side bar setting swithd ${w - 25}');
                                   leftMainRoot.style = 'max-width:${w - 25}px!important;display:flex!important;flex:0 0 100%;overflow:hidden;';
                              } else{
                                     leftMainRoot.style = 'max-width:${w}px!important;display:flex!important;flex:0 0 100%;overflow:hidden;';
                             }
                                    rightMainRoot.style.setProperty('display', 'none', 'important');
                                    console.log('view chat list');
                                 
                                  
                                }
                                function handleChatItemClick() {
                                    console.log('chatitem');
                                    viewChatDetails();
                                    createChatDetialsButton();
                                    configureChatDetails();
                                }
                                 function hideBottom(){
                              var d =document.querySelector('div[class="x1c4vz4f xs83m0k xdl72j9 x1g77sc7 x78zum5 xozqiw3 x1oa3qoh x12fk4p8 xeuugli x2lwn1j x1qughib x1q0g3np x6s0dn4 xz9dl7a x1a8lsjc x10l6tqk x1ey2m1c xoz0ns6 xh8yej3 x150wa6m x178xt8z x13fuv20 xyj1x25"]');
                                if(d!=null){
                                 d.style='display:none!important';
                                }
                                 }
                                function onScrl(){
                                var area_chat = document.querySelector('div[aria-label="Chat list"]');
                                var chatItems = area_chat.querySelectorAll('div[class="x1n2onr6"]');
                               for (var i = 0; i < chatItems.length; i++) {
                                    var chatItem = chatItems[i];
                                    console.log(chatItem);
                                    chatItem.onclick = handleChatItemClick;
                                }
                                hideBottom();
                                }
                                
                                function createChatDetialsButton() {
                                var chatHeader = rightMainRoot.querySelector('header[class="_amid"]');
                                    if(sideHeader){
                                       chatHeader = rightMainRoot.querySelector('header[class="_amid _aqbz"]'); 
                                  }
                                    if (chatHeader.querySelector('#backImg')) {
                                       console.log('already have button');
                                    }else{
                                    var imgDiv = document.createElement('div');
                                    imgDiv.id = 'backImg';
                                    imgDiv.style.display = 'flex';
                                    
                                   
                                    var backIcon = document.createElement('img');
                                    let svgIcon = `<svg xmlns="http://www.w3.org/2000/svg" width="16" height="16" viewBox="0 0 16 16">
                                        <path fill="$backBtnColor" d="M11.707 2.293a1 1 0 0 1 1.414 1.414L8.414 8l4.707 4.293a1 1 0 1 1-1.414 1.414l-5-5a1 1 0 0 1 0-1.414l5-5a1 1 0 0 1 0 1.414z"/>
                                      </svg>`;
                                    backIcon.src = `data:image/svg+xml,${'$'}{encodeURIComponent(svgIcon)}`;
                                    backIcon.onclick = viewChatList;
                                    backIcon.style.width = '24px';
                                    backIcon.style.height = '24px';
                                    backIcon.style.padding='10px 16px 10px 4px';
                                    imgDiv.appendChild(backIcon);
                                    chatHeader.insertBefore(imgDiv, chatHeader.firstChild);
                                    }
                                }
                                function configureChatDetails(){
                                    var chatMain = rightMainRoot.querySelector('#main');
                                    var header = chatMain.getElementsByTagName('header');
                                    header[0].style='max-width:${w}px!important';
                                    var middle = chatMain.querySelector('div[class="_amm9"]');
                                    middle.style = 'max-width:${w}px!important';
                                    var footer = chatMain.getElementsByTagName('footer');
                                    footer[0].style='max-width:${w}px!important;';
                                }
                                function updateItems(){
                                var scroll  = leftMainRoot.querySelector('div[id="pane-side"]');
                                scroll.onscroll =onScrl;
                                }
                               
                            
                                getDevicePixels();
                                onScrl();
                                hideBottom();
                                updateItems();
                                initView();
                                console.log('end of script');
                                 function profileClick() {
                                   console.log("profileclick");
                                    ${mJavaObj}.onGetLog('profileclick');
                                   rightMainRoot.style = 'display:none!important;';
                                   endLayout.style.left='0px';
                                   setTimeout(function () {
                                       console.log('opend');
                                       var closeEndLyt = endLayout.querySelector('div[class="x1okw0bk x1fxk84t"]');
                                       closeEndLyt.onclick = showRighLayout;
                                   }, 1000);

                               }
                               function showRighLayout() {

                                   console.log('close detials click');
                                   ${mJavaObj}.onGetLog('close detials click');
                                  
                                   /* rightMainRoot.style = `display:flex!important;flex:0 0 100%;max-width:${w}px!important;flex-direction:column;`;*/
                                  /* rightMainRoot.style.display='flex';*/
                                  initView();
                                
                               }
                               function fixEndLayout() {
                                   console.log('fixEndLayout');
                                   var rightHeader = rightMainRoot.querySelector('header');
                                   console.log("rightHeader");
                                   var profile = rightHeader.querySelectorAll('div[role="button"]');
                                  /* ${mJavaObj}.onProfileDetailsOpen(profile.innerHTML);*/
                                   console.log("profile");
                                   if (profile.length > 0) {
                                       var prof = profile[0];
                                       var title = profile[1];
                                       prof.onclick = profileClick;
                                       title.onclick = profileClick;

                                   }



                               }
                             
                                
                                console.log('afterpdetails');
                                var archive = document.querySelector('div[class="_aigu"]');
                                console.log('archive here or not');
                               
                                var leftArch = null;
                                var rightArch = null;
                                function initArch() {
                                console.log('initArch');
                                    if (archive.childNodes.length >= 2) {
                                        archive.childNodes.forEach(function (node, index) {
                                          
                                            if (index === 0) {
                                                leftArch = node;
                                            } else if (index === 1) {
                                                rightArch = node;
                                                console.log(node);
                                            } else { }
                                        });
                                    }

                                }
                                function showArchChat() {
                                    if (leftArch != null) {
                                        leftArch.style = 'max-width:${w}px !important;display:flex!important;flex:0 0 100%;overflow:hidden;';
                                       if(sideHeader)
                                            leftArch.style = 'max-width:${w - 25}px !important;display:flex!important;flex:0 0 100%;overflow:hidden;';
                                        applyClickArchive(leftArch);
                                    } else {
                                        console.log('leftArch is nulll');
                                    }
                                }
                                function handleArchiveChatClick() {
                                    console.log('handleArchive');
                                    viewChatDetails();
                                    leftHide();
                                    createChatDetialsButtonArch();

                                }
                                function leftHide() {
                                
                                    leftArch.style = 'max-width:${w}px!important;display:none!important';
                                    if(sideHeader){
                                         leftArch.style = 'max-width:${w - 25}px!important;display:none!important';
                                    }
                                }

                                function applyClickArchive(root) {
                                    try {
                                        console.log('applyClickArchive');

                                        if (root != null) {
                                            var area_chat = root.querySelector('div[class="x1y332i5 x1n2onr6 x6ikm8r x10wlt62"]');
                                            var chatItems = area_chat.querySelectorAll('div[role="listitem"]');
                                            for (var i = 0; i < chatItems.length; i++) {
                                                var chatItem = chatItems[i];
                                                console.log(chatItem);
                                                chatItem.onclick = handleArchiveChatClick;
                                            }
                                        } else {
                                            console.log("applyClickArchive root is null");
                                        }
                                    } catch (error) {

                                    }
                                }
                                function observeArch() {
                                    console.log('observeArch');

                                    var observer = new MutationObserver((mutationsList) => {
                                        for (let mutation of mutationsList) {
                                            if (mutation.type === 'childList') {
                                                console.log('A child node has been added or removed. archive');
                                                applyClickArchive(leftArch);
                                                if(leftArch!=null){
                                                 var d = leftArch.querySelector('div[role="button"]');
                                                 d.onclick = vl;
                                                }
                                            }
                                        }
                                    });
                                    var config = { childList: true, subtree: true };
                                    observer.observe(archive, config);
                                }
                               
                                function viewChatListArch() {
                                    
                                    console.log('view chat list');
                                    showArchChat();

                                    


                                }

                                function vl() {
                                    console.log('vl clicl');
                                    viewChatList();
                                }
                                function createChatDetialsButtonArch() {
                                console.log("createchdetaibtuarch");
                               
                                    var chatHeader = rightMainRoot.querySelector('header[class="_amid"]');
                                    if (sideHeader) {
                                        chatHeader = rightMainRoot.querySelector('header[class="_amid _aqbz"]');
                                    }
                                    if (chatHeader.querySelector('#backImg')) {
                                        console.log('already have button');
                                    } else {
                                        var imgDiv = document.createElement('div');
                                        imgDiv.id = 'backImg';
                                        imgDiv.style.display = 'flex';


                                        var backIcon = document.createElement('img');
                                        let svgIcon = `<svg xmlns="http://www.w3.org/2000/svg" width="16" height="16" viewBox="0 0 16 16">
                                         <path fill="$backBtnColor" d="M11.707 2.293a1 1 0 0 1 1.414 1.414L8.414 8l4.707 4.293a1 1 0 1 1-1.414 1.414l-5-5a1 1 0 0 1 0-1.414l5-5a1 1 0 0 1 0 1.414z"/>
                                       </svg>`;
                                        backIcon.src = `data:image/svg+xml,${'$'}{encodeURIComponent(svgIcon)}`;
                                        backIcon.onclick = viewChatListArch;
                                        backIcon.style.width = '24px';
                                        backIcon.style.height = '24px';
                                        backIcon.style.padding = '10px 16px 10px 4px';
                                        imgDiv.appendChild(backIcon);
                                        chatHeader.insertBefore(imgDiv, chatHeader.firstChild);
                                    }
                                }
                                function applyClickOnLeftChatListBtn() {
                                    if (leftArch != null) {
                                        var d = leftArch.querySelector('div[role="button"]');
                                        d.onclick = viewChatList;
                                        leftArch.style.display = 'flex';
                                    } else {
                                        console.log('leftArchOn ApplyClickOnLeftchat is null');
                                    }
                                }

                                 function pdetials(){
                               console.log('pdetials-------2222222&script-FGFG');
                               var proot = document.querySelector('div[class="_aigv _aig- _aohg"]');
                                    var observer = new MutationObserver((mutationsList) => {
                                       for (let mutation of mutationsList) {
                                             if (mutation.type === 'childList') {
                                                 console.log('A child node has been added or removed.');
                                                 if(proot!=null){
                                                   var cls = proot.querySelector('div[role="button"');
                                                   cls.onclick= showRighLayout;
                                                  }
                                              }
                                         }
                                      });
                                    var config = { childList: true, subtree: true };
                                      if (proot != null) observer.observe(proot, config);
                                }
                                initArch();
                                observeArch();
                                  pdetials();
                                console.log("--2222222&script ending here -------------------");
                            """.trimIndent()
        }

        /**
         * Builds a script that redefines profileClick, showRighLayout and fixEndLayout, which the
         * main script also declares. Unlike those, showRighLayout first gives rightMainRoot a flex
         * column style capped at maxWidth before calling initView, and fixEndLayout hands the
         * header's role=button NodeList to onProfileDetailsOpen. It declares no variables and
         * reads rightMainRoot, endLayout and initView as globals, so it only works after
         * getInjectCssMobileView's script has run in the same page. There, the new global function
         * declarations replace the earlier ones, but onclick handlers already assigned keep
         * pointing at the old functions.
         */
        fun injectProfileScript(maxWidth: Int): String {
            // maxWidth is substituted by Kotlin while the string is built, so for maxWidth = 360
            // the page receives the literal max-width:360px inside the backtick string, with no
            // placeholder left for JavaScript. profileClick moves endLayout to left 0 and, after
            // 1000 ms, looks up its close element by an exact class string and wires it to
            // showRighLayout; if that element is not there by then, querySelector yields null and
            // the assignment throws inside the timer. trimIndent drops the blank first and last
            // lines and strips the 18 leading spaces all remaining lines share.
            return """
                  function profileClick() {
                                   console.log('profile click');
                                    ${mJavaObj}.onGetLog('profile click');
                                   rightMainRoot.style = 'display:none!important;';
                                   endLayout.style.left='0px';
                                   setTimeout(function () {
                                       console.log('opend');
                                       var closeEndLyt = endLayout.querySelector('div[class="x1okw0bk x1fxk84t"]');
                                       closeEndLyt.onclick = showRighLayout;
                                   }, 1000);

                               }
                               function showRighLayout() {

                                   console.log('close detials click');
                                   ${mJavaObj}.onGetLog('close detials click');
                                   rightMainRoot.style = `display:flex!important;flex:0 0 100%;max-width:${maxWidth}px!important;flex-direction:column;`;
                                   initView();
                                   
                               }
                               function fixEndLayout() {
                                   console.log('fixEndLayout');
                                   var rightHeader = rightMainRoot.querySelector('header');
                                   console.log(rightHeader);
                                   var profile = rightHeader.querySelectorAll('div[role="button"]');
                                   ${mJavaObj}.onProfileDetailsOpen(profile);
                                   console.log(profile);
                                   if (profile.length > 0) {
                                       var prof = profile[0];
                                       var title = profile[1];
                                       prof.onclick = profileClick;
                                       title.onclick = profileClick;

                                   }



                               }
            """.trimIndent()
        }

        /**
         * Builds a short script that finds the first element whose class attribute equals the
         * given list exactly, with the same text, order and spacing, and sets
         * display:none!important on it. An attribute-equals selector stops matching as soon as the
         * page adds, drops or reorders a single class. The null check then makes the script do
         * nothing instead of throwing. querySelector returns only the first match, so any other
         * element with the same class string stays visible.
         */
        fun hideDownloadBanner(): String {
            // The raw string is returned without trimIndent because its lines already start at
            // column 0; the newline right after the opening quotes stays in the text and does not
            // affect JavaScript parsing. The same selector also appears in hideBottom inside
            // getInjectCssMobileView's script, which reruns it at load and on every scroll of the
            // chat list pane once updateItems has attached onScrl, so the element to hide is
            // spelled out in two strings that must change together.
            return """
var d =document.querySelector('div[class="x1c4vz4f xs83m0k xdl72j9 x1g77sc7 x78zum5 xozqiw3 x1oa3qoh x12fk4p8 xeuugli x2lwn1j x1qughib x1q0g3np x6s0dn4 xz9dl7a x1a8lsjc x10l6tqk x1ey2m1c xoz0ns6 xh8yej3 x150wa6m x178xt8z x13fuv20 xyj1x25"]');
if(d!=null){
d.style='display:none!important';
}"""

        }

    }
}
