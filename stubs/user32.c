/*
 * Stand-in for Windows' User32.dll, for machines that lack it. It is not the real library: it
 * holds only the functions that the program calls. On Linux the build compiles it into
 * target/libUser32.so, which JNA finds through -Djna.library.path. Windows uses the real User32.
 *
 * SendInput writes one line per input to the file named by USER32_LOG, or to standard output.
 * GetAsyncKeyState reports as down the virtual-key codes listed in the file named by USER32_KEYS.
 */
#include <stdio.h>
#include <stdlib.h>

/* JNA's layout of WinUser.INPUT on Linux: DWORD is 4 bytes, LONG a C long, ULONG_PTR 8 bytes. */
typedef struct {
    long dx;
    long dy;
    unsigned int mouseData;
    unsigned int dwFlags;
    unsigned int time;
    unsigned long dwExtraInfo;
} MOUSEINPUT;

typedef struct {
    unsigned short wVk;
    unsigned short wScan;
    unsigned int dwFlags;
    unsigned int time;
    unsigned long dwExtraInfo;
} KEYBDINPUT;

typedef struct {
    unsigned int type;
    union {
        MOUSEINPUT mi;
        KEYBDINPUT ki;
    } input;
} INPUT;

#define INPUT_MOUSE 0
#define INPUT_KEYBOARD 1

/*
 * Logs the inputs. A key line gives the code and flags; a mouse line gives dx, dy and flags.
 * Returns the number of inputs, or 0 when cbSize is not the size of an INPUT.
 */
unsigned int SendInput(unsigned int cInputs, INPUT *pInputs, int cbSize) {
    const char *path = getenv("USER32_LOG");
    FILE *out;
    unsigned int i;
    if (cbSize != (int) sizeof(INPUT)) {
        return 0;
    }
    out = path != NULL ? fopen(path, "a") : stdout;
    if (out == NULL) {
        return 0;
    }
    for (i = 0; i < cInputs; i++) {
        if (pInputs[i].type == INPUT_KEYBOARD) {
            fprintf(out, "key %u flags 0x%x\n", pInputs[i].input.ki.wVk, pInputs[i].input.ki.dwFlags);
        } else if (pInputs[i].type == INPUT_MOUSE) {
            fprintf(out, "mouse %ld %ld flags 0x%x\n", pInputs[i].input.mi.dx, pInputs[i].input.mi.dy,
                    pInputs[i].input.mi.dwFlags);
        }
    }
    if (out == stdout) {
        fflush(out);
    } else {
        fclose(out);
    }
    return cInputs;
}

/* Answers 0x8000 (down) for a code listed in the USER32_KEYS file, and 0 otherwise. */
short GetAsyncKeyState(int vKey) {
    const char *path = getenv("USER32_KEYS");
    FILE *in = path != NULL ? fopen(path, "r") : NULL;
    int code;
    int down = 0;
    if (in == NULL) {
        return 0;
    }
    while (!down && fscanf(in, "%d", &code) == 1) {
        down = code == vKey;
    }
    fclose(in);
    return down ? (short) 0x8000 : 0;
}
