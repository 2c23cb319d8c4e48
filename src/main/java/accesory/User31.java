package accesory;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.platform.win32.BaseTSD;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinUser;

/**
 * Utilizes functions from the dynamic library User32.dll.
 * <br>
 * {@code
         example:
        User31 lib = User31.INSTANCE;
}
 */
public interface User31 extends Library {

    /**
     * Utilizes the functions of the {@code User31} interface.
     */
    User31 INSTANCE = Native.loadLibrary("User32", User31.class);

    /**
     * The GetAsyncKeyState function determines whether a key is up or down at the time the function is called, and whether the key was pressed after a previous call to GetAsyncKeyState.
     * @param vKey Specifies one of 256 possible virtual-key codes.
     * @return If the function succeeds, the return value specifies whether the key was pressed since the last call to GetAsyncKeyState, and whether the key is currently up or down. If the most significant bit is set, the key is down, and if the 
least significant bit is set, the key was pressed after the previous call to GetAsyncKeyState. However, you should not rely on this last behavior; for more information,
see the Remarks.
If the function fails, the return value is zero.
     */
    short GetAsyncKeyState(int vKey);
    
     /**
     * The GetKeyState function retrieves the status of the specified virtual key. The status specifies whether the key is up, down, or toggled (on, off—alternating each time the key is pressed).
     * @param nVirtKey Specifies a virtual key. If the desired virtual key is a letter or digit (A through Z, a through z, or 0 through 9), nVirtKey must be set to the ASCII value of that character.
     * @return The return value specifies the status of the specified virtual key, as follows:
     * <br>
     * ->  If the high-order bit is 1, the key is down; otherwise, it is up.<br>
     * ->  If the low-order bit is 1, the key is toggled. A key, such as the CAPS LOCK key, is toggled if it is turned on. The key is off and untoggled if the low-order bit is 0. A toggle key's indicator light (if any) on the keyboard will be on when the key is toggled, and off when the key is untoggled.
     */
    short GetKeyState(int nVirtKey);
    
     /**
     * Copies the text of the specified window's title bar (if it has one) into a buffer. If the specified window is a control, the text of the control is copied. However, GetWindowText cannot retrieve the text of a control in another application.
     * @param hWnd - A handle to the window or control containing the text.
     * @param lpString [out] - The buffer that will receive the text. If the string is as long or longer than the buffer, the string is truncated and terminated with a null character.
     * @param nMaxCount - The maximum number of characters to copy to the buffer, including the null character. If the text exceeds this limit, it is truncated.
     * @return If the function succeeds, the return value is the length, in characters, of the copied string, not including the terminating null character. If the window has no title bar or text, if the title bar is empty, or if the window or control handle is invalid, the return value is zero. To get extended error information, call GetLastError.<br>
     * This function cannot retrieve the text of an edit control in another application.
     */
    int GetWindowTextA(WinDef.HWND hWnd, byte[] lpString, int nMaxCount);
    
     /**
     * Retrieves the name of the class to which the specified window belongs.
     * @param hWnd - A handle to the window and, indirectly, the class to which the window belongs.
     * @param lpClassName [out] - The class name string.
     * @param nMaxCount - The length of the lpszClassName buffer, in TCHARs.
     * @return If the function succeeds, the return value is the number of TCHARs copied to the specified buffer.
     */
    int GetClassNameA(WinDef.HWND hWnd, byte[] lpClassName, int nMaxCount);
    
     /**
     * Retrieves the dimensions of the bounding rectangle of the specified window. The dimensions are given in screen coordinates that are relative to the upper-left corner of the screen.
     * @param hWnd - A handle to the window.
     * @param lpRect [out] - A pointer to a RECT structure that receives the screen coordinates of the upper-left and lower-right corners of the window.
     * @return If the function succeeds, the return value is true. If the function fails, the return value is false.
     */
    Boolean GetWindowRect(WinDef.HWND hWnd, int[] lpRect);
    
     /**
     * Changes the size, position, and Z order of a child, pop-up, or top-level window. These windows are ordered according to their appearance on the screen. The topmost window receives the highest rank and is the first window in the Z order.
     * @param hWnd - A handle to the window.
     * @param hWndInsertAfter - A handle to the window to precede the positioned window in the Z order. This parameter must be a window handle or one of the following values.<br>
     * HWND_BOTTOM<br>
     * Places the window at the bottom of the Z order. If the hWnd parameter identifies a topmost window, the window loses its topmost status and is placed at the bottom of all other windows.<br>
     * HWND_NOTOPMOST<br>
     * Places the window above all non-topmost windows (that is, behind all topmost windows). This flag has no effect if the window is already a non-topmost window.<br>
     * HWND_TOP<br>
     * Places the window at the top of the Z order.<br>
     * HWND_TOPMOST<br>
     * Places the window above all non-topmost windows. The window maintains its topmost position even when it is deactivated.
     * @param x - The new position of the left side of the window, in client coordinates.
     * @param y - The new position of the top of the window, in client coordinates.
     * @param cx - The new width of the window, in pixels.
     * @param cy - The new height of the window, in pixels.
     * @param wFlags - The window sizing and positioning flags. This parameter can be a combination of the SWP_ values.<br>
     * SWP_DEFERERASE<br>
     * Prevents generation of the WM_SYNCPAINT message.<br>
     * SWP_NOMOVE<br>
     * Retains the current position (ignores X and Y parameters).
     * @return If the function succeeds, the return value is nonzero. If the function fails, the return value is zero.
     */
    Boolean SetWindowPos(Pointer hWnd, Pointer hWndInsertAfter, int x, int y, int cx, int cy, int wFlags);
    
     /**
     * Sends the specified message to a window or windows.
     * @param hwnd - A handle to the window whose window procedure will receive the message. If this parameter is HWND_BROADCAST, the message is sent to all top-level windows in the system, including disabled or invisible unowned windows, overlapped windows, and pop-up windows; but the message is not sent to child windows.<br>
     * Message sending is subject to UIPI.
     * @param msg - The message to be sent.
     * @param wParam - Additional message-specific information.
     * @param lParam - Additional message-specific information.
     * @param fuFlags - The behavior of this function. This parameter can be one or more of the following values.<br>
     * SMTO_ABORTIFHUNG<br>
     * The function returns without waiting for the time-out period to elapse if the receiving thread appears to not respond or hangs.<br>
     * SMTO_NORMAL<br>
     * The calling thread is not prevented from processing other requests while waiting for the function to return.
     * @param uTimeout - The duration of the time-out period, in milliseconds. If the message is a broadcast message, each window can use the full time-out period. For example, if you specify a 5 second time-out period and there are three top-level windows that don't respond, it could take up to 15 seconds for the function to return.
     * @param lpdwResult [out] - Receives the result of the message processing. The value of this parameter depends on the message.
     * @return If the function succeeds, the return value is nonzero.<br>
     * If the function fails or times out, the return value is zero.<br>
     * To get extended error information, call GetLastError. If GetLastError returns zero, then the function timed out.
     */
    int SendMessageTimeoutA(WinDef.HWND hwnd, int msg, int wParam, int lParam, int fuFlags, int uTimeout,BaseTSD.ULONG_PTRByReference lpdwResult);
    
     /**
     * Synthesizes keystrokes, mouse motions, and button clicks.
     * @param cInputs - The number of structures in the pInputs array.
     * @param pInputs - An array of INPUT structures. Each structure represents an event to be inserted into the keyboard or mouse input stream.
     * @param cbSize - The size, in bytes, of an INPUT structure. If cbSize is not the size of an INPUT structure, the function fails.
     * @return The function returns the number of events that it successfully inserted into the keyboard or mouse input stream. If the function returns zero, the input was already blocked by another thread. To get extended error information, call GetLastError.
     */
    WinDef.DWORD SendInput(int cInputs, WinUser.INPUT[] pInputs, int cbSize);
    
     /**
     * Retrieves the handle to the ancestor of the specified window.
     * @param hwnd - A handle to the window whose ancestor is to be retrieved.<br>
     * If this parameter is the desktop window, the function returns NULL.
     * @param gaFlags - The ancestor to be retrieved. This parameter can be one of the following values.<br>
     * GA_PARENT<br>
     * Retrieves the parent window. This does not include the owner, as it does with the GetParent function.<br>
     * GA_ROOT<br>
     * Retrieves the root window by walking the chain of parent windows.<br>
     * GA_ROOTOWNER<br>
     * Retrieves the owned root window by walking the chain of parent and owner windows returned by GetParent.
     * @return The return value is the handle to the ancestor window.
     */
    WinDef.HWND GetAncestor(WinDef.HWND hwnd, int gaFlags);
    
     /**
     * Retrieves a handle to a window whose class name and window name match the specified strings. The function searches child windows, beginning with the one following the specified child window.
     * @param hwndParent - A handle to the parent window whose child windows are to be searched.<br>
     * If hwndParent is NULL, the function uses the desktop window as the parent window. The function searches among windows that are child windows of the desktop.<br>
     * To search all windows, including the children of child windows, call the FindWindow function.
     * @param hwndChildAfter - A handle to a child window. The search begins with the next child window in the Z order. The child must be a direct child window of hwndParent, not just a descendant window.<br>
     * If hwndChildAfter is NULL, the search begins with the first child window of hwndParent.
     * @param lpszClass - The class name. If this parameter is NULL, all class names match.
     * @param lpszWindow - The window name (the window's title). If this parameter is NULL, all window names match.
     * @return If the function succeeds, the return value is a handle to the window that has the specified class and window names.<br>
     * If the function fails, the return value is NULL.
     */
    WinDef.HWND FindWindowExA(WinDef.HWND hwndParent, WinDef.HWND hwndChildAfter, String lpszClass, String lpszWindow);
    
     /**
     * Retrieves the cursor's position, in screen coordinates.
     * @param lpPoint [out] - A pointer to a POINT structure that receives the screen coordinates of the cursor.
     * @return If the function succeeds, the return value is true.<br>
     * If the function fails, the return value is false.
     */
    boolean GetCursorPos(long[] lpPoint);
    
     /**
     * The WindowFromPoint function retrieves a handle to the window that contains the specified point.
     * @param point - A POINT structure that specifies the point to be checked.
     * @return The return value is a handle to the window that contains the point.<br>
     * If no window exists at the given point, the return value is NULL.<br>
     * If the point is over a static text control, the return value is a handle
to the window under the static text control.
     */
    WinDef.HWND WindowFromPoint(long point);
    
     /**
     * Sends the specified message to a window or windows. The SendMessage function calls the window procedure for the specified window and does not return until the window procedure has processed the message.
     * @param hWnd - A handle to the window whose window procedure will receive the message. If this parameter is HWND_BROADCAST, the message is sent to all top-level windows in the system, including disabled or invisible unowned windows, overlapped windows, and pop-up windows; but the message is not sent to child windows.<br>
     * Message sending is subject to UIPI.
     * @param Msg - The message to be sent.
     * @param wParam - Additional message-specific information.
     * @param lParam - Additional message-specific information.
     * @return The return value specifies the result of the message processing; it depends on the message sent.
     */
    int SendMessageA(WinDef.HWND hWnd, int Msg, int wParam, byte[] lParam);
}
