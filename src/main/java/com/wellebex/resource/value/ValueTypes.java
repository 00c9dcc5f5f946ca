/*
 * Maps field codes to data-type numbers in opTable and uses that map to size or decode a value in
 * a byte buffer: sizeOf gives how many bytes the value at an offset occupies, and readValue turns
 * those bytes into a String, a number, a SecurityKey or a StockInfo. setVersion rewrites the type
 * of a fixed set of codes in place, so it changes the results of both readers for every later
 * call, since the table is static and shared by all callers.
 */
package com.wellebex.resource.value;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.StockInfo;
import com.wellebex.core.util.data.binary.codec.ByteCodec;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class ValueTypes {
	// 每项为 {字段编号, 数据类型}
	private static int[][] opTable = {
		{1, 0},

		{2, 1},
		{3, 7},

		{4, 2},
		{5, 2},
		{6, 1},
		{7, 2},
		{8, 2},

		{9, 2},
		{10, 2},
		{11, 2},
		{12, 2},
		{13, 2},
		{14, 2},
		{15, 2},

		{17, 2},
		{18, 2},
		{19, 2},
		{20, 2},
		{21, 2},
		{22, 2},
		{23, 2},
		{24, 2},
		{25, 2},
		{26, 2},
		{27, 2},
		{28, 2},
		{29, 2},
		{30, 2},
		{31, 2},


		{33, 2},
		{34, 2},
		{35, 2},
		{36, 2},
		{37, 2},
		{38, 2},
		{39, 2},
		{40, 2},
		{41, 2},
		{42, 2},
		{43, 2},
		{44, 2},

		{46, 1},
		{47, 1},
		{48, 1},
		{49, 1},
		{50, 7},
		{51, 2},
		{52, 1},
		{53, 1},
		{54, 1},
		{55, 1},
		{56, 1},
		{57, 1},
		{58, 1},
		{59, 1},
		{60, 1},
		{61, 1},
		{62, 1},
		{63, 1},
		{64, 1},
		{65, 1},
		{66, 1},
		{67, 1},
		{68, 1},
		{69, 1},
		{70, 1},
		{71, 1},
		{72, 1},
		{73, 1},
		{74, 1},
		{75, 1},
		{76, 1},
		{77, 1},
		{78, 1},
		{79, 1},
		{80, 1},
		{81, 1},
		{82, 1},
		{83, 1},
		{84, 1},
		{85, 1},
		{86, 1},
		{87, 1},
		{88, 1},
		{89, 1},
		{90, 1},
		{91, 1},
		{92, 1},
		{93, 3},
		{94, 3},
		{95, 3},
		{96, 1},
		{97, 3},
		{98, 1},
		{99, 1},
		{100, 1},
		{101, 1},
		{102, 2},
		{103, 2},
		{104, 2},
		{105, 2},
		{106, 2},
		{107, 3},
		{108, 6},
		{109, 6},
		{110, 1},
		{111, 1},
		{112, 2},
		{113, 0},
		{114, 0},
		{115, 1},
		{116, 0},
		{117, 9},
		{118, 1},
		{119, 0},
		{120, 0},
		{121, 0},

		{-1, 5},
		{-2, 5},
		{-3, 1},
		{-4, 1},
		{-5, 1},
		{-6, 5},
		{-7, 5},
		{-8, 5},
		{-17, 0},
		{-11, 5},
		{-12, 5},
		{-13, 5},
		{-14, 5},
		{-15, 1},
		{-16, 4}
	};

    /**
     * Scans opTable for the first row whose code equals opcode and returns the width of its type;
     * strings and stock info read a length prefix at offset, e.g. a string length byte of 5 gives
     * 6 and a stock-info short of 30 gives 32. A code not in the table, or a type number outside 0
     * to 9, yields 0. Because opcode is a signed byte, the table codes -1 to -17 match the bytes
     * 0xFF down to 0xEF.
     */
    public static int sizeOf(byte opcode, byte[] buf, int offset){
    	int op = 0;
    	int i, j;
    	for(i = 0; i < opTable.length; i++){
    		for(j = 0; j < 2; j++ ){
        		if(opTable[i][0] == opcode){
        			switch (opTable[i][1]) {
                    case 0: // 字符串
                        return ((int)buf[offset] & 0xff) + 1; // 第1字节为内容字节数，实际字节数为内容字节数+1
                    case 1: // 整数
                    case 2: // 浮点数
                        return 4;
                    case 3: // 短整数
                        return 2;
                    case 4: // 字节
                        return 1;
                    case 5: // 双精度浮点数
                    case 6: // 特殊标识
                        return 8;
                    case 7: // 无符号整数
                        return 4;
                    case 8: // 字符
                        return 1;
                    case 9: // stock info
                        return ByteCodec2.readShort(buf, offset) + 2;
                    default:
                        return op;
                	}
        			
        		}
    		}
    	}
    	return op;
    }
    
    /**
     * Version 2 switches codes 50, 51, the odd codes 53 to 71, and 99, 100 and 101 to type 5
     * (8-byte double); version 1 sets 50 back to 7, 51 to 2 and the rest to 1, the same values the
     * table starts with; any other version leaves the table unchanged.
     */
    public static void setVersion(byte version){
    	if(version == 2){
    		for(int i = 0; i < opTable.length; i++){
	    		switch(opTable[i][0]){
	    		case 50:
	    		case 51:
	    		case 53:
	    		case 55:
	    		case 57:
	    		case 59:
	    		case 61:
	    		case 63:
	    		case 65:
	    		case 67:
	    		case 69:
	    		case 71:
	    		case 99:
	    		case 100:
	    		case 101:
	    			opTable[i][1] = 5;
	    			break;
	    			default:
	    				break;
	    		}
    		}
    	}else if(version == 1){
    		for(int i = 0; i < opTable.length; i++){
	    		switch(opTable[i][0]){
	    		case 50:
	    			opTable[i][1] = 7;
	    			break;
	    		case 51:
	    			opTable[i][1] = 2;
	    			break;
	    		case 53:
	    		case 55:
	    		case 57:
	    		case 59:
	    		case 61:
	    		case 63:
	    		case 65:
	    		case 67:
	    		case 69:
	    		case 71:
	    		case 99:
	    		case 100:
	    		case 101:
	    			opTable[i][1] = 1;
	    			break;
	    			default:
	    				break;
	    		}
    		}
    	}
    }
    
    //从指定位置的二进制数据读取数据
    public static Object readValue(byte opcode, byte[] buf, int offset) throws Exception {
    	// Finds the type of opcode by scanning every row and keeping the last match, then decodes
    	// at offset; for type 0 the first byte is the content length and that many UTF-8 bytes
    	// follow, e.g. a length of 3 reads bytes offset+1 to offset+3.
    	int op = 1;
    	int i, j;
    	for(i = 0; i < opTable.length; i++){
    		for(j = 0; j < 2; j++ ){
        		if(opTable[i][0] == opcode){
        			op = opTable[i][1];
        		}
    		}
    	}

        // Types 1 to 5 and 7 read the same width sizeOf reports for them (4, 4, 2, 1, 8, 4); types
        // 6 and 9 pass the buffer to SecurityKey and StockInfo, and a type number outside 0 to 9
        // throws.
        switch (op) {
            case 0: // 字符串
                int len = ((int)buf[offset] & 0xff); // 第1字节为内容字节数
                return new String(buf, offset+1, len,"UTF-8");
            case 1: // 整数
                return ByteCodec2.readInt(buf, offset);
            case 2: // 浮点数
                return ByteCodec2.readFloat(buf, offset);
            case 3: // 短整数
                return ByteCodec2.readShort(buf, offset);
            case 4: // 字节
                return buf[offset];
            case 5: // 双精度浮点数
                return ByteCodec.readDouble(buf, offset);
            case 6: // 特殊标识
            	return new SecurityKey(buf, offset);
            case 7: // 无符号整数
                return ByteCodec.readUInt(buf, offset);
            case 8: // 字符
                return (char)buf[offset];
            case 9: // stock info
            	return new StockInfo(buf, offset);
            default:
                throw new Exception("当前数据类型不正确");
        }
    }
}
